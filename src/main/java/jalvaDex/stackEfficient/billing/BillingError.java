package jalvaDex.stackEfficient.billing;

/** What went wrong, as the billing listeners are told. */
public enum BillingError {
    SETUP_FAILED,
    PURCHASE_FAILED,
    ACKNOWLEDGE_FAILED,
    SKU_DETAILS_FAILED,
    SERVICE_ERROR,
    QUERY_FAILED
}
