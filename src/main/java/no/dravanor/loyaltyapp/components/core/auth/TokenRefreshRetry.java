/*
 * Gives subclasses a Single transformer that runs work on an I/O thread, delivers results on the
 * Android main thread, and retries after a token refresh. When the request fails with HTTP 460,
 * the stored delegate refreshes the token and the whole upstream Single is subscribed again. Other
 * errors, refresh failures and expired tokens end the stream with that error.
 */
package no.dravanor.loyaltyapp.components.core.auth;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.Single;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

public abstract class TokenRefreshRetry<Response> {

    public static final Companion Companion = new Companion();

    private final RefreshTokenDelegate refreshTokenDelegate;

    public TokenRefreshRetry(RefreshTokenDelegate refreshTokenDelegate) {
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    // An HTTP 460 error refreshes the token and then signals a retry; any other error is passed on
    private Flowable<Integer> retryHandler(Flowable<Throwable> errors) {
        return errors.flatMap((new Function() {
            public Flowable apply(Throwable t) {
                // The value 1 is arbitrary: retryWhen resubscribes on any item, and the item is
                // emitted only after the refresh completes. No attempt limit applies, so each new
                // 460 followed by a successful refresh retries again.
                return t instanceof HttpException && (((HttpException) t).code() == 460) ? refreshToken().andThen((Publisher) Flowable.just(1)) : Flowable.error(t);
            }

            @Override
            public Object apply(Object obj) {
                // Bridges the raw Function interface to the typed overload above.
                return apply((Throwable) obj);
            }
        }));
    }

    private Completable refreshToken() {
        // The delegate is called anew on each subscription, so every retry cycle starts its own
        // refresh.
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(final CompletableEmitter emitter) {
                refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.AuthStateCallback() {
                    @Override
                    public void onRefreshed() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onTokenExpired() {
                        // Expiry becomes TokenExpiredException, which passes through retryWhen and
                        // reaches the subscriber as the final error.
                        emitter.onError(new TokenExpiredException());
                    }
                });
            }
        });
        return completable;
    }

    protected final SingleTransformer<Response, Response> retryTransformer() {
        return new SingleTransformer<Response, Response>() {
            @Override
            public SingleSource apply(Single upstream) {
                return (SingleSource) transform(upstream);
            }

            public final Single<Response> transform(Single<Response> it) {
                // retryWhen wraps this scheduled Single, so retries resubscribe on an I/O thread
                // and results still arrive on the main thread.
                Single<Response> upstream = it.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                Function1 function = new Function1<Flowable<Throwable>, Flowable<Integer>>() {
                    @Override
                    public final Flowable<Integer> invoke(Flowable<Throwable> errors) {
                        return retryHandler(errors);
                    }
                };
                return upstream.retryWhen((new FunctionAdapter(function)));
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class TokenExpiredException extends RuntimeException {
        public TokenExpiredException() {
            super("Token has expired");
        }
    }
}
