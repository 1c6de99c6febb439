package app.rallavik

import app.fragment.HiltInjectedFragment
import edu.torneto.foryou.module.rallavik.RallaVikFullScreenPhotoFragment

/** The Hilt base of RallaVikFullScreenPhotoFragment: injects through the fragment component. */
abstract class RallaVikBaseFragment : HiltInjectedFragment() {
    override fun inject(component: Any) {
        when (this) {
            is RallaVikFullScreenPhotoFragment -> (component as RallaVikFullScreenPhotoFragmentInjector).injectRallaVikFullScreenPhotoFragment(this)
        }
    }
}

/** The fragment component's inject method for RallaVikFullScreenPhotoFragment. */
internal interface RallaVikFullScreenPhotoFragmentInjector {
    fun injectRallaVikFullScreenPhotoFragment(fragment: RallaVikFullScreenPhotoFragment)
}
