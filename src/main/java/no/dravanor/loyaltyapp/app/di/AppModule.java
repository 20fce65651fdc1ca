/*
 * Holds the object construction behind the app-linking and analytics factories. Each method checks
 * its arguments with Kotlin's Intrinsics, which throw on null, and returns a newly built object
 * without caching. provideAppLinkHandler combines a Context and a validator over a fixed handler
 * list. provideAppLinkConfig bundles a handler, analytics, a session and an open listener into one
 * AppLinkingConfig.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.app.EventsWebActivity;
import no.dravanor.loyaltyapp.app.GameWebActivity;
import no.dravanor.loyaltyapp.app.HomePageWebView;
import no.dravanor.loyaltyapp.app.NewsWebActivity;
import no.dravanor.loyaltyapp.app.OffersWebActivity;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.components.analytics.api.LinkEvents;
import no.dravanor.loyaltyapp.components.analytics.impl.LinkEventsImpl;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkValidator;
import no.dravanor.loyaltyapp.components.app_linking.api.AppLinkingDelegate;
import no.dravanor.loyaltyapp.components.app_linking.handlers.ActivityAppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.handlers.FallbackAppLinkHandler;
import no.dravanor.loyaltyapp.components.app_linking.impl.AppLinkHandlerImpl;
import no.dravanor.loyaltyapp.components.app_linking.validation.AppLinkValidatorImpl;
import no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;

/**
 * Has no fields, so calls are independent and one instance can serve every factory.
 */
public final class AppModule {
    /**
     * Wraps the given tracker in a new LinkEventsImpl; two calls with the same tracker give two
     * distinct objects sharing that tracker.
     */
    public final LinkEvents provideAnalytics(DmpTracker tracker) {
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        return new LinkEventsImpl(tracker);
    }

    /**
     * Builds a handler from 15 entries: 14 ActivityAppLinkHandlers, each tying a key string to an
     * activity class, followed by one FallbackAppLinkHandler. Every entry receives the same
     * Context.
     */
    public final AppLinkHandler<Runnable> provideAppLinkHandler(Context context, AppLinkValidator validator) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(validator, "validator");
        // Filled from a fixed array via asList, giving a mutable ArrayList in the listed order.
        // The raw List and Collection casts drop the generic type, so the element type is not
        // checked at compile time.
        List handlers = new ArrayList();
        // Keys are distinct strings, including both 'prl' and 'prl/con'. FallbackAppLinkHandler
        // sits at the end and takes only the Context.
        handlers.addAll(ArraysKt.asList(new AppLinkHandler[]{new ActivityAppLinkHandler("nws", NewsWebActivity.class, context), new ActivityAppLinkHandler("evt", EventsWebActivity.class, context), new ActivityAppLinkHandler("cpn", CouponCategoriesActivity.class, context), new ActivityAppLinkHandler("gof", OffersWebActivity.class, context), new ActivityAppLinkHandler("hpa", WebActivity.class, context), new ActivityAppLinkHandler("hme", HomePageWebView.class, context), new ActivityAppLinkHandler("gam", GameWebActivity.class, context), new ActivityAppLinkHandler("hrs", OpeningHoursActivity.class, context), new ActivityAppLinkHandler("mbc", MemberCardActivity.class, context), new ActivityAppLinkHandler("prl", ProfileActivity.class, context), new ActivityAppLinkHandler("prl/con", ConsentsActivity.class, context), new ActivityAppLinkHandler("shp", ShopCollectionActivity.class, context), new ActivityAppLinkHandler("geo", GeofencingActivity.class, context), new ActivityAppLinkHandler("lgn", LoginWithMagicLinkActivity.class, context), new FallbackAppLinkHandler(context)}));
        return new AppLinkHandlerImpl<>((Collection) handlers, validator);
    }

    /**
     * Returns a new AppLinkValidatorImpl for the given Context on each call.
     */
    public final AppLinkValidator provideAppLinkValidator(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new AppLinkValidatorImpl(context);
    }

    /**
     * All four arguments are null-checked before building. The builder receives them as
     * appLinkHandler, analytics, sessionProvider and applicationOpenListener.
     */
    public final AppLinkingConfig provideAppLinkConfig(LinkEvents analytics, SessionProvider sessionProvider, AppLinkHandler<Runnable> appLinkHandler, AppLinkingDelegate applicationOpenListener) {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(sessionProvider, "sessionProvider");
        Intrinsics.checkParameterIsNotNull(appLinkHandler, "appLinkHandler");
        Intrinsics.checkParameterIsNotNull(applicationOpenListener, "applicationOpenListener");
        AppLinkingConfig build = AppLinkingConfig.builder().appLinkHandler(appLinkHandler).analytics(analytics).sessionProvider(sessionProvider).applicationOpenListener(applicationOpenListener).build();
        // Guards the builder result: if build() returns null, this throws rather than passing null
        // to the factory.
        Intrinsics.checkExpressionValueIsNotNull(build, "Config\n                .\u2026\n                .build()");
        return build;
    }
}
