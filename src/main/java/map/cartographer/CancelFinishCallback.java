package map.cartographer;

/**
 *  Map API maybe have callback or no. You can use these two methods
  */
public interface CancelFinishCallback {

    /**
     * On Cancel
     */
    void onCancel();

    /**
     * On Finish
     */
    void onFinish();

}
