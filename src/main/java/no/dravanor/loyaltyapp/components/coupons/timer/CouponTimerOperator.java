/*
 * Operator used through lift(). For each subscriber it computes the wait once, from the activation
 * time and the current clock, and then forwards events either at once or scheduled on a
 * computation worker after that wait. Completion is held back the same way, so it follows the
 * delayed events.
 */
package no.dravanor.loyaltyapp.components.coupons.timer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.coupons.storage.CouponSavedEvent;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Holds each saved coupon back until its activation time has come; a coupon activated already
 * (or without an activation time) passes at once.
 */
public final class CouponTimerOperator implements Observable.Operator<CouponSavedEvent, CouponSavedEvent> {
    private final Date activationTime;

    private CouponTimerOperator(Date activationTime) {
        this.activationTime = activationTime;
    }

    public static CouponTimerOperator create(Date activationTime) {
        return new CouponTimerOperator(activationTime);
    }

    @Override
    public Subscriber<? super CouponSavedEvent> call(final Subscriber<? super CouponSavedEvent> child) {
        // A null or past activation time gives 0, and one 5 seconds ahead gives 5000 ms. The value
        // is fixed at subscription and applies to every event, however late the event arrives.
        final long delay = activationTime == null ? 0 : Math.max(0, activationTime.getTime() - System.currentTimeMillis());
        final Scheduler.Worker worker = Schedulers.computation().createWorker();
        // The worker is added to the child, so unsubscribing cancels events still waiting.
        child.add(worker);
        return new Subscriber<CouponSavedEvent>(child) {
            @Override
            public void onNext(CouponSavedEvent event) {
                if (delay == 0) child.onNext(event);
                else worker.schedule(() -> child.onNext(event), delay, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onCompleted() {
                if (delay == 0) child.onCompleted();
                else worker.schedule(child::onCompleted, delay, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not held back and can reach the child before delayed events.
                child.onError(e);
            }
        };
    }
}
