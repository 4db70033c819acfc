/*
 * Keeps the mock rule list, guarded by a lock on the list itself, and mirrors every change into a
 * StateFlow as an immutable snapshot. Mutators change the list inside the lock, then call
 * notifyRulesChanged, which takes its own snapshot. matchRequest tests a request against a copy
 * and returns DisconnectedState or the matching rules.
 */
package app.midera

import app.connection.state.DisconnectedState
import app.connection.state.MatchedResults
import app.connection.state.MideraRuleInternal
import app.connection.state.MatchResult2 as RequestMatchResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.Request

class MockRuleRegistry {
  private val rules = mutableListOf<MideraRuleInternal>()
  private val rulesFlow = MutableStateFlow(emptyList<MideraRuleInternal>())

  private fun notifyRulesChanged() {
    // Emit a snapshot so the state flow sees a new value after each change
    rulesFlow.tryEmit(synchronized(rules) { rules.toList() })
  }

  internal fun addRules(rules: List<MideraRuleInternal>) {
    synchronized(this.rules) { this.rules.addAll(rules) }
    notifyRulesChanged()
  }

  internal fun clearRules() {
    synchronized(this.rules) { this.rules.clear() }
    notifyRulesChanged()
  }

  /**
   * Returns the backing mutable list itself, not a snapshot.
   */
  internal fun getRules() = rules

  internal fun matchRequest(request: Request): RequestMatchResult {
    val matchedRules = mutableListOf<MideraRuleInternal>()
    // Iterating a copy lets rule.match run outside the lock while other threads change the list.
    synchronized(rules) { rules.toList() }.forEach { rule ->
      if (rule.match(request)) {
        matchedRules.add(rule)
      }
    }

    return if (matchedRules.isEmpty()) DisconnectedState else MatchedResults(matchedRules)
  }

  internal fun removeRules(rules: List<MideraRuleInternal>) {
    // Removes every stored rule equal to any rule in the given list.
    synchronized(this.rules) { this.rules.removeAll(rules) }
    notifyRulesChanged()
  }

  /**
   * Backed by a StateFlow, so new collectors get the latest list at once and quick changes are
   * conflated.
   */
  internal fun rules() = rulesFlow.asSharedFlow()

  internal fun setRules(rules: List<MideraRuleInternal>) {
    synchronized(this.rules) {
      this.rules.clear()
      this.rules.addAll(rules)
    }
    notifyRulesChanged()
  }

  internal fun updateRule(rule: MideraRuleInternal) {
    synchronized(rules) {
      val index = rules.indexOfFirst { it.ruleId == rule.ruleId }

      // An unknown ruleId leaves the list unchanged, yet a notification is still emitted.
      if (index >= 0) {
        rules[index] = rule
      }
    }
    notifyRulesChanged()
  }
}
