/*
 * Keeps the device's cloud messaging token in the device info store. onCreate pulls the store from
 * the Koin container. Each token refresh reads the current token from Firebase and saves it to
 * that store. onTokenRefresh and updateCloudMessagingToken rely on onCreate or the setter having
 * assigned the store first.
 */
package taxi.tap30.passenger.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.state4.DeviceInfoStore;

import org.koin.java.KoinJavaComponent;

/** Service class responsible to make sure that cloud messaging token is updated properly. */
public final class CloudMessagingRegistrationService extends FirebaseInstanceIdService {

  public DeviceInfoStore deviceInfoRepository;

  public final void injectDependencies() {
    this.deviceInfoRepository = KoinJavaComponent.get(DeviceInfoStore.class);
  }

  public final DeviceInfoStore getDeviceInfoRepository() {
    return this.deviceInfoRepository;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.injectDependencies();
  }

  @Override
  public void onTokenRefresh() {
    String token = FirebaseInstanceId.getInstance().getToken();
    // A null token, one not yet generated, is skipped, so the token already stored stays
    // unchanged.
    if (token != null) {
      this.updateCloudMessagingToken(token);
    }
  }

  public final void setDeviceInfoRepository(DeviceInfoStore deviceInfoRepository) {
    this.deviceInfoRepository = deviceInfoRepository;
  }

  public final void updateCloudMessagingToken(String token) {
    this.deviceInfoRepository.setCloudMessagingToken(token);
  }
}
