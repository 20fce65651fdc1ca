/*
 * Exposes the Firebase instance-id API as RxJava streams. getToken wraps the asynchronous
 * getInstanceId Task in a Single through the shared TokenEmitter, which passes on the Task's
 * success or failure unless the subscriber has already disposed. deleteInstanceId wraps the
 * blocking deleteInstanceId call in a Completable, by way of a function-reference object and
 * RemoveInstanceIdAction. An IOException from that call is passed on unchecked, so it reaches the
 * subscriber as onError. Both streams are lazy and subscribe on the io scheduler, so nothing
 * touches Firebase until subscription.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.IOException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import no.dravanor.loyaltyapp.components.pusher.InstanceIdSource;

public final class FirebaseTokenSource implements InstanceIdSource {
    /**
     * Static entry point that lets the local function-reference class in deleteInstanceId reach
     * the private doRemoveInstanceId through its stored receiver.
     */
    public static final void deleteInstanceIdNow(FirebaseTokenSource source) {
        source.doRemoveInstanceId();
    }

    private final Single<InstanceIdResult> createTokenSingle() {
        // TokenEmitter holds no state, so one shared instance serves every subscription; each
        // subscribe starts a new getInstanceId request.
        Single<InstanceIdResult> single = Single.create(TokenEmitter.instance);
        return single;
    }

    private final void doRemoveInstanceId() {
        try {
            // This call blocks, which is why deleteInstanceId subscribes on the io scheduler.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        }
        catch (IOException io) {
            // rethrow never returns, and the throw keyword only satisfies the compiler. The
            // IOException leaves Function0.invoke unchecked, and Completable.fromAction turns it
            // into onError.
            throw rethrow(io); // let rx catch it
        }
    }

    @Override
    public Single<InstanceIdResult> getToken() {
        return createTokenSingle().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteInstanceId() {
        // Mimics a Kotlin function reference: getOwner, getName and getSignature only describe the
        // target for reflection, while invoke does the work and returns Unit.
        final class RemoveInstanceIdFunction extends FunctionReference implements Function0 {
            RemoveInstanceIdFunction(FirebaseTokenSource receiver) {
                super(0, receiver);
            }

            public void callRemove() {
                deleteInstanceIdNow((FirebaseTokenSource) receiver);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(FirebaseTokenSource.class);
            }

            @Override
            public final String getName() {
                return "doRemoveInstanceId";
            }

            @Override
            public final String getSignature() {
                return "doRemoveInstanceId()V";
            }

            @Override
            public Object invoke() {
                callRemove();
                return Unit.INSTANCE;
            }
        }

        Function0 function = new RemoveInstanceIdFunction(this);

        // fromAction defers the work, so the deletion runs once per subscription rather than when
        // this method is called.
        return Completable.fromAction(new RemoveInstanceIdAction(function))
         .subscribeOn(Schedulers.io());
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original Throwable is thrown unwrapped;
        // the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    private static final class TokenEmitter implements SingleOnSubscribe<InstanceIdResult> {
        public static final TokenEmitter instance;

        @Override
        public final void subscribe(final SingleEmitter<InstanceIdResult> emitter) {
            FirebaseInstanceId id = FirebaseInstanceId.getInstance();

            Task<InstanceIdResult> task = id.getInstanceId();
            task.addOnFailureListener(new OnFailureListener()
            {
                @Override
                public final void onFailure(Exception it) {
                    // An error that arrives after the subscriber has disposed is dropped.
                    if (!emitter.isDisposed()) {
                        emitter.onError(it);
                    }
                }
            });

            task.addOnSuccessListener(new OnSuccessListener<InstanceIdResult>()
            {
                @Override
                public final void onSuccess(InstanceIdResult result) {
                    SingleEmitter<InstanceIdResult> current = emitter;
                    if (!current.isDisposed()) {
                        emitter.onSuccess(result);
                    }

                }
            });
        }

        static {
            TokenEmitter created = new TokenEmitter();
            instance = created;
        }
    }

}
