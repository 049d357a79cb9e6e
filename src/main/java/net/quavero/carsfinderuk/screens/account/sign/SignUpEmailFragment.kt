/*
 * Hosts the password step of email sign-up. It builds a SignUpEmailView in onCreate and returns
 * that view's root from onCreateView. While started, the owning SignFragment listens to both this
 * fragment and its view, and the host StartActivity receives their start calls; these pairs are
 * added in onStart and removed in onStop. On each resume the current email from SignFragment is
 * pushed into the view before the view rebinds its buttons.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.StartActivity

class SignUpEmailFragment :
    BaseFragmentObservable<ISign.SignListener>(),
    ISign.SignUpEmailListener {


    companion object {
        fun newInstance(signFragment: SignFragment) =
            SignUpEmailFragment().also { it.signFragment = signFragment }
    }

    /**
     * Set by newInstance or looked up in onCreate. Every later lifecycle step returns early while
     * it is unset, so such a page never registers or unregisters anything.
     */
    private lateinit var signFragment: SignFragment


    private lateinit var signUpView: SignUpEmailView

    @Inject lateinit var viewFactory: ViewMvcFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory


    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager, the page finds its sign screen by tag; a page left
        // from a closed sign screen finds none and stays idle.
        if (!::signFragment.isInitialized)
            (parentFragmentManager.findFragmentByTag("signFragmentTAG") as? SignFragment)?.let { signFragment = it }
        // Injection must come before viewFactory is used just below.
        presentationComponent.inject(this)

        signUpView = viewFactory.newInstance(SignUpEmailView::class.java, null)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return signUpView.rootView
    }


    override fun onStart() {
        super.onStart()
        if (!::signFragment.isInitialized) return
        signUpView.registerListener(signFragment)
        registerListener(signFragment)

        // The `as` cast throws if the host activity is not a StartActivity.
        signUpView.registerStartListener(activity as StartActivity)
        registerStartListener(activity as StartActivity)
    }


    override fun onResume() {
        super.onResume()
        if (!::signFragment.isInitialized) return
        // The email is bound first, so the title shows it before the view's onResume runs.
        signUpView.bindNewEmail(signFragment.email)
        signUpView.onResume()
    }


    override fun onStop() {
        super.onStop()
        if (!::signFragment.isInitialized) return
        signUpView.unregisterListener(signFragment)
        unregisterListener(signFragment)

        signUpView.unregisterStartListener(activity as StartActivity)
        unregisterStartListener(activity as StartActivity)
    }

    //endregion


}
