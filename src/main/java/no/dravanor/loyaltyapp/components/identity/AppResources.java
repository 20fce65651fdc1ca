/*
 * Gives the identity screens their view ids, layouts, strings, drawables and the shake animation
 * as int constants, grouped in nested classes named like those of R, so a screen can write
 * AppResources.id.login instead of reaching into R. Each value is copied from R when its nested
 * class is first loaded. A resource that is renamed or removed in R therefore breaks compilation
 * of this file. The class is only a namespace: it holds no state and has nothing to call.
 */
package no.dravanor.loyaltyapp.components.identity;

/**
 * The identity resources under the names the identity screens use; each value is the resource of
 * the same name in the generated R (Drawables and Animations are R.drawable and R.anim).
 */
public final class AppResources {

    /**
     * Private, so no instance is ever made; only the static constants of the nested classes are
     * used.
     */
    private AppResources() {
    }

    /**
     * View ids used by the identity layouts, such as the guest view, the loading view, the pager,
     * the member card QR code and its container, and the profile update buttons. Each takes the
     * value of the R.id entry with the same name.
     */
    public static final class id {
        public static final int birthday = R.id.birthday;
        public static final int contentView = R.id.contentView;
        public static final int fields = R.id.fields;
        public static final int guestView = R.id.guestView;
        public static final int guest_button = R.id.guest_button;
        public static final int guest_message = R.id.guest_message;
        public static final int loadingView = R.id.loadingView;
        public static final int login = R.id.login;
        public static final int loginImage = R.id.loginImage;
        public static final int memberCardQrCode = R.id.memberCardQrCode;
        public static final int memberCardQrCodeContainer = R.id.memberCardQrCodeContainer;
        public static final int memberId = R.id.memberId;
        public static final int memberName = R.id.memberName;
        public static final int pager = R.id.pager;
        public static final int profile_update_first_page_button = R.id.profile_update_first_page_button;
        public static final int profile_update_page_button = R.id.profile_update_page_button;
        public static final int profile_update_page_description = R.id.profile_update_page_description;
        public static final int profile_update_page_skip_button = R.id.profile_update_page_skip_button;
        public static final int toolbar = R.id.toolbar;
    }

    /**
     * Layouts for the member card QR code screen, the profile update activity and its pages: the
     * first page, an ordinary page and the interests page.
     */
    public static final class layout {
        public static final int activity_member_card_qr_code = R.layout.activity_member_card_qr_code;
        public static final int activity_profile_update = R.layout.activity_profile_update;
        public static final int fragment_profile_update_interests = R.layout.fragment_profile_update_interests;
        public static final int fragment_update_profile_first_page = R.layout.fragment_update_profile_first_page;
        public static final int fragment_update_profile_page = R.layout.fragment_update_profile_page;
    }

    /**
     * Texts shown by the identity screens: profile update errors and page descriptions,
     * confirmations for updated consents and profile, the duplicated phone number error, the guest
     * state message and the member id format.
     */
    public static final class string {
        public static final int consents_updated_message = R.string.consents_updated_message;
        public static final int identity_duplicated_msisdn_in_community = R.string.identity_duplicated_msisdn_in_community;
        public static final int identity_member_id_format = R.string.identity_member_id_format;
        public static final int identity_profile_update_error = R.string.identity_profile_update_error;
        public static final int identity_profile_update_non_required_page_description = R.string.identity_profile_update_non_required_page_description;
        public static final int identity_profile_update_property_invalid = R.string.identity_profile_update_property_invalid;
        public static final int identity_profile_update_property_required = R.string.identity_profile_update_property_required;
        public static final int identity_profile_update_required_page_description = R.string.identity_profile_update_required_page_description;
        public static final int interests_invalid = R.string.interests_invalid;
        public static final int message_guest_state = R.string.message_guest_state;
        public static final int profile_updated = R.string.profile_updated;
    }

    /**
     * Holds only the member card's e-mail and phone icons; the icons for profile fields are in
     * Drawables below.
     */
    public static final class drawable {
        public static final int ic_member_card_email = R.drawable.ic_member_card_email;
        public static final int ic_member_card_phone = R.drawable.ic_member_card_phone;
    }

    /**
     * Has the same value as Animations.shake, so code that uses either name plays the same
     * animation.
     */
    public static final class anim {
        public static final int shake = R.anim.shake;
    }

    /**
     * Icons for the profile properties (names, birthday, gender, e-mail, zip code, address,
     * password, interests, phone number) plus the default profile icon.
     */
    public static final class Drawables {
        public static final int ic_first_name = R.drawable.ic_first_name;
        public static final int ic_last_name = R.drawable.ic_last_name;
        public static final int ic_birthday = R.drawable.ic_birthday;
        public static final int ic_gender = R.drawable.ic_gender;
        public static final int ic_email = R.drawable.ic_email;
        public static final int ic_zip_code = R.drawable.ic_zip_code;
        public static final int ic_address = R.drawable.ic_address;
        public static final int ic_password = R.drawable.ic_password;
        public static final int ic_interests = R.drawable.ic_interests;
        public static final int ic_msisdn = R.drawable.ic_msisdn;
        public static final int ic_profile_default = R.drawable.ic_profile_default;
    }

    public static final class Animations {
        public static final int shake = R.anim.shake;
    }
}
