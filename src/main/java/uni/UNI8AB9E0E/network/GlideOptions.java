package uni.UNI8AB9E0E.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type of this app's generated Glide API (GlideRequests); the app adds no
 * options of its own. Written by hand, as Glide's annotation processor would regenerate the
 * committed GlideRequest/GlideRequests.
 */
public final class GlideOptions extends RequestOptions {
}
