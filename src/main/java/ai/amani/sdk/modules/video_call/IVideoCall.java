/*
 * Fluent video-call setup: setters return VideoCall for chaining, and start returns the launch
 * Intent.
 */
package ai.amani.sdk.modules.video_call;

import android.content.Intent;

public interface IVideoCall {
    VideoCall geoLocation(boolean geoLocation);

    VideoCall language(String language);

    VideoCall returnURL(String returnURL);

    Intent start();
}
