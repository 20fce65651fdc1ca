package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.AuthInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The translator backend as the config names it: its base URL, public token and the app's locale.
 * The labels it gives are those of the member schema it fetched last (a property's name before).
 */
public class ApiServiceHolder implements AuthInterceptor {
    private final SchemaTranslatorApi translatorApi;
    private final IdentityConfig config;
    private MemberSchemaRRO memberSchema;

    public ApiServiceHolder(SchemaTranslatorApi translatorApi, IdentityConfig config) {
        this.translatorApi = translatorApi;
        this.config = config;
    }

    public static ApiServiceHolder create(IdentityConfig config) {
        return new ApiServiceHolder(new Retrofit.Builder()
                .baseUrl(config.getTranslatorApiBaseUrl())
                .client(config.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SchemaTranslatorApi.class), config);
    }

    public Observable<MemberSchemaRRO> memberSchema() {
        return translatorApi.memberSchema(config.getTranslatorApiPublicToken(), config.getAppLocale().getLanguage())
                .doOnNext(schema -> memberSchema = schema);
    }

    @Override
    public String getPropertyLabel(String name) {
        return memberSchema == null ? name : memberSchema.getPropertyLabel(name);
    }
}
