package payment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.payment.ui.CashUiModel
import app.payment.ui.PaymentMethodsUiModel.PaymentMethodType

@Suppress("FunctionName")
internal object RidePaymentWithCashLambdas {
  /**
   * Shows the Cash and Credit variants one under the other. A tap only reaches the empty handlers
   * below, so selection changes nothing here.
   */
  val CashPreviewLambda: @Composable() ColumnScope.() -> Unit = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      RidePaymentWithCash(
        cash = CashUiModel,
        selectedMethod = PaymentMethodType.Cash,
        onCheckChange = { isSelected -> onCashSelected(isSelected) },
      )

      // Same cash item as above; only the method type differs.
      RidePaymentWithCash(
        cash = CashUiModel,
        selectedMethod = PaymentMethodType.Credit,
        onCheckChange = { isSelected -> onCreditSelected(isSelected) },
      )
    }
  }
  val CashLambda: @Composable() () -> Unit = {}
  fun onCashSelected(isSelected: Boolean) {
  }

  fun onCreditSelected(isSelected: Boolean) {
  }
}
