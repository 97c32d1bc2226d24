package ads.controller;

/** The owner of a banner/native layout; its click and overlap tasks only keep the reference. */
class BannerHost {
}
