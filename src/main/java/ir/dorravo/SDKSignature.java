package ir.dorravo;

/** The SDK signature: a secret id and four numbers that pick the signed device info values. */
final class SDKSignature {
    public final int secretId;
    public final long info1, info2, info3, info4;

    SDKSignature(int secretId, long info1, long info2, long info3, long info4) {
        this.secretId = secretId;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
    }
}
