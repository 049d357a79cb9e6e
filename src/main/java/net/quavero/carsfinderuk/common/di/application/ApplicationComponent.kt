/*
 * Dagger singleton-scoped root graph built from ApplicationModule, whose only entry point creates
 * a presentation subgraph for a given PresentationModule.
 */
package net.quavero.carsfinderuk.common.di.application

import dagger.Component
import net.quavero.carsfinderuk.common.di.presentation.PresentationComponent
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {
    fun newPresentationComponent(presentationModule: PresentationModule): PresentationComponent
}
