/*
 * Dagger component for the receiver-pick screen that joins the repository binding from
 * PickGiftReceiverScreenModule with objects exposed by PickGiftReceiverScreenDependencies and
 * injects them into PickGiftReceiverFragment.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.di

import dagger.Component
import ru.jaltatec.core.di.ScreenScope
import ru.jaltatec.gifts.giftSending.receiverPick.view.PickGiftReceiverFragment

@ScreenScope
@Component(
    modules = [
        PickGiftReceiverScreenModule::class,
    ],
    dependencies = [
        PickGiftReceiverScreenDependencies::class,
    ]
)
interface PickGiftReceiverScreenComponent {

    @Component.Factory
    interface Factory {

        /**
         * The dependencies object must be passed in here, because the component cannot build it
         * itself.
         */
        fun create(dependencies: PickGiftReceiverScreenDependencies): PickGiftReceiverScreenComponent
    }

    fun inject(pickGiftReceiverFragment: PickGiftReceiverFragment)
}
