/*
 * Holds a member schema and a user as one value; both fields are public and final, and the
 * constructor does not check them, so either can be null.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class ProfileData2 {

    public final MemberSchemaRRO memberSchema;

    public final UserRRO user;

    public ProfileData2(final MemberSchemaRRO memberSchema, final UserRRO user) {
        this.memberSchema = memberSchema;
        this.user = user;
    }
}
