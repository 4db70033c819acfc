/*
 * Collects the view model's state flow as Compose state and reads its current value. It then
 * passes that state, the local Android context, the callbacks and the nav controller to
 * UserPromptHostNavigation.
 */
package userprompthost

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.prompt.CallAction
import app.superapp.viewmodel.UserPromptViewModel

@SuppressLint("StateFlowValueCalledInComposition", "RestrictedApi")
@Composable
public fun UserPromptHostGraph(
  userPromptViewModel: UserPromptViewModel,
  onButtonClick: Function2<CallAction, Boolean, Unit>,
  clearErrorState: Function0<Unit>,
  dismissClick: Function2<CallAction, Boolean, Unit>,
  navController: NavHostController) {
  val promptState = getPromptState(userPromptViewModel.stateFlow().collectAsState());
  val context = LocalContext.current;
  UserPromptHostNavigation(onButtonClick, userPromptViewModel, dismissClick, promptState, navController, context, clearErrorState)
}

/**
 * Reading value during composition subscribes the calling composable, so each new flow emission
 * triggers recomposition.
 */
fun getPromptState(state: State<UserPromptViewModel.UserPromptState>): UserPromptViewModel.UserPromptState {
  return state.value;
}
