package app.compose.stability

/**
 * Dialog destinations of the direct debit contract graph (change bank, delete contract, upgrade
 * contract); they carry no arguments. Their routes and navigators stand in routes.warning.
 */
object ChangeBankWarningRoute

object DeleteContractWarningRoute

object NeedsUpgradeWarningRoute
