/*
 * Dagger component that builds the send-gift screen's graph from SendGiftScreenModule and a
 * supplied SendGiftScreenDependencies, then injects SendGiftFragment.
 */
package ru.jaltatec.gifts.giftSending.giftSend.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.giftSending.giftSend.view.SendGiftFragment

@Component(
    modules = [SendGiftScreenModule::class],
    dependencies = [SendGiftScreenDependencies::class]
)
@ScreenScope
interface SendGiftScreenComponent {
    /**
     * Fills the fragment's injected members from this graph.
     */
    fun inject(fragment: SendGiftFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SendGiftScreenDependencies): SendGiftScreenComponent
    }
}
