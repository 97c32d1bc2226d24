package ads.controller;

/** The per-placement callback of a shown native ad. */
public interface AdSlotBase {
    void onHidden();
}
