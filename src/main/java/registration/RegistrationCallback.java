package registration;

import registration.model.RegistrationResult;

/**
 * [kt] public interface RegistrationCallback 
 */
public interface RegistrationCallback {
    /**
     * [kt] abstract fun onRegister (result: RegistrationResult) : Unit
     */
    public abstract void onRegister(RegistrationResult result);

    /**
     * [kt] abstract fun onClose () : Unit
     */
    public abstract void onClose();

}
