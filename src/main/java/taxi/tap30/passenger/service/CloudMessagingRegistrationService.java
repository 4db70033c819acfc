package taxi.tap30.passenger.service;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import repository.DeviceInfoRepository;

import taxi.tap30.passenger.PassengerApplication;

/** Service class responsible to make sure that cloud messaging token is updated properly. */
public final class CloudMessagingRegistrationService extends FirebaseInstanceIdService {

  public DeviceInfoRepository deviceInfoRepository;

  public final void injectDependencies() {
    Context applicationContext = getApplicationContext();
    PassengerApplication.Companion.getComponent(applicationContext)
        .cloudMessagingRegistrationServiceComponent()
        .build()
        .inject(this);
  }

  public final DeviceInfoRepository getDeviceInfoRepository() {
    return this.deviceInfoRepository;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection runs in onCreate, so deviceInfoRepository is set before any token refresh is
    // handled.
    this.injectDependencies();
  }

  @Override
  public void onTokenRefresh() {
    String token = FirebaseInstanceId.getInstance().getToken();
    // A token that has not been issued yet is skipped, so the repository only receives non-null
    // tokens.
    if (token != null) {
      this.updateCloudMessagingToken(token);
    }
  }

  public final void setDeviceInfoRepository(DeviceInfoRepository deviceInfoRepository) {
    this.deviceInfoRepository = deviceInfoRepository;
  }

  public final void updateCloudMessagingToken(String token) {
    // Requires injectDependencies to have run first, because deviceInfoRepository is null until
    // then.
    this.deviceInfoRepository.setCloudMessagingToken(token);
  }
}
