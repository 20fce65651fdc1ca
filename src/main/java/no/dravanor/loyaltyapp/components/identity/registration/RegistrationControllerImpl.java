/*
 * Runs the interests page during registration, when there is no member to save to yet. It holds
 * the last selection and posts each submitted one on the EventBus as InterestsSelectedEvent. While
 * its view is attached, RegistrationPresenter hears that event, turns the selection into values
 * and keeps them for the form it sends. setEntries and restoreSelection reach the view only while
 * one is attached; otherwise they do nothing. restoreSelection shows whichever selection was
 * stored last, by setSelection or by submit.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import no.dravanor.loyaltyapp.components.base.BasePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.interests.InterestEntry;
import org.greenrobot.eventbus.EventBus;

/**
 * The interests page of a registration: there is no member to save to yet, so a submitted
 * selection is posted on the EventBus as InterestsSelectedEvent for the registration to send.
 */
public class RegistrationControllerImpl extends BasePresenter<InterestsView> implements RegistrationController {
    private final EventBus eventBus;
    /**
     * Null until setSelection or submit, so restoreSelection may pass null to the view.
     */
    private List<InterestEntry> selection;

    public RegistrationControllerImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void submit(String name, List<InterestEntry> selection) {
        this.selection = selection;
        // Posted even with no view attached. The page's view is told only afterwards that the
        // selection counts as saved.
        eventBus.post(new InterestsSelectedEvent(name, selection));
        if (isViewAttached()) {
            getView().onProfileUpdated();
        }
    }

    @Override
    public void setEntries(List<InterestEntry> entries) {
        if (isViewAttached()) {
            getView().showEntries(entries);
        }
    }

    @Override
    public void setSelection(List<InterestEntry> selection) {
        this.selection = selection;
    }

    @Override
    public void restoreSelection() {
        if (isViewAttached()) {
            getView().showSelection(selection);
        }
    }

    /**
     * Carries the property name and the submitted list itself, not a copy of it.
     */
    public static final class InterestsSelectedEvent {
        public final String name;
        public final List<InterestEntry> selection;

        public InterestsSelectedEvent(String name, List<InterestEntry> selection) {
            this.name = name;
            this.selection = selection;
        }
    }
}
