/*
 * Forwards a nullable value and a utmCampaign string unchanged to openPaymentScreen, returning its
 * result.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal class PaymentScreenLambda(
  private val openPaymentScreen: Function2<String?, String, Unit>
) : Function2<String?, String, Unit> {
  override fun invoke(value: String?, utmCampaign: String) = openPaymentScreen.invoke(value, utmCampaign)
}
