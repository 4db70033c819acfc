package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.TutorialStructureData;
import app.util.ValueUtils;

public class TutorialStructureResponse extends GeneralModel {
    /**
     * Read this through data() rather than directly, since only data() applies the validation.
     */
    public TutorialStructureData data;

    /*
        Returns "data" only when it passes validation, otherwise null.
     */
    public TutorialStructureData data() {
        return ValueUtils.i(data) ? data : null;
    }
}
