/*
 * Adapts a Kotlin Function0 to an RxJava Action so Completable.fromAction can run it; the
 * function's return value is ignored.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

final class RemoveInstanceIdAction implements Action {
    private final Function0 function;

    RemoveInstanceIdAction(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
