package ads.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Two concurrent queues and a list holding the ads of a given type.
 */

public class AdList<T> {

    public LinkedBlockingQueue<NativeAdViewHolder<T>> pending = new LinkedBlockingQueue<>();
    public LinkedBlockingQueue<NativeAdViewHolder<T>> completed = new LinkedBlockingQueue<>();
    public List<NativeAdViewHolder<T>> all = new ArrayList<>();
}
