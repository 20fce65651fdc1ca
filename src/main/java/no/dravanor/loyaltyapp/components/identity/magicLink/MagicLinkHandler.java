package no.dravanor.loyaltyapp.components.identity.magicLink;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes the magic-link steps posted on the EventBus to a screen, between start and stop.
 */
public class MagicLinkHandler {
    private final EventBus eventBus;
    private Listener listener;

    public MagicLinkHandler(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void start(Listener listener) {
        this.listener = listener;
        eventBus.register(this);
    }

    public void stop() {
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MagicLinkEvent event) {
        listener.onStep(event.getStep());
    }

    public interface Listener {
        /**
         * step: one of MagicLinkEvent's steps.
         */
        void onStep(int step);
    }
}
