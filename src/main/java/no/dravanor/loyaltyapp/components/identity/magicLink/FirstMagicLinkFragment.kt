/*
 * Shows the first magic-link screen. When its OK button is tapped, it posts a MagicLinkEvent built
 * with 2 on the injected EventBus. Dependencies come from the hosting activity, which must
 * implement ComponentProvider. Injection happens in onCreate before super.onCreate, so eventBus is
 * set before the view exists and before the click listener can fire.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponent2 as IdentityComponent

class FirstMagicLinkFragment: Fragment() {

    @Inject
    lateinit var eventBus: EventBus

    private var identityComponent: IdentityComponent? = null

    private fun injectDependencies() {
        // The cast throws ClassCastException if the host activity is not a ComponentProvider. A
        // null component skips injection and leaves eventBus unset, so a later tap throws
        // UninitializedPropertyAccessException.
        identityComponent = (activity as ComponentProvider<IdentityComponent>).getComponent()
        identityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_first_magic_link, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.magicLinkFirstOkButton).setOnClickListener {
            // This fragment only posts the event; what follows is decided by whoever subscribes to
            // MagicLinkEvent on this bus.
            eventBus.post(MagicLinkEvent(2))
        }
    }
}
