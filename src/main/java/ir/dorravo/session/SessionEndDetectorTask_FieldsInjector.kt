/*
 * Assigns a SessionEndDetectorTask's session provider and app state from their providers; run it
 * before the task reads those fields.
 */
package ir.dorravo.session

import ir.dorravo.di.AppState_Provider
import ir.dorravo.internal.utils.common.di.FieldsInjector

internal object SessionEndDetectorTask_FieldsInjector : FieldsInjector<SessionEndDetectorTask> {
    override fun injectFields(instance: SessionEndDetectorTask) {
        instance.sessionProvider = SessionProvider_Provider.get()
        instance.appState = AppState_Provider.get()
    }
}
