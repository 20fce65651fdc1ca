/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects a Function,
 * forwarding apply to invoke.
 */
package no.dravanor.loyaltyapp.components.core.auth;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {
        return function.invoke(p1);
    }
}
