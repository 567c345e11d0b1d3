package app.di2;

import announcement.AnnouncementListState;
import com.lorvonix.ui.announcement.list.AnnouncementsDataHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The AnnouncementsDataHandler the home and announcement view models register with. It listens to
 * the app's one AnnouncementListState (which the read/list use cases update and notify) and tells
 * each registered listener when the announcements change.
 */
public final class AnnouncementsDataBridge implements AnnouncementsDataHandler, AnnouncementListState.DataChangeListener {
    // Listeners remove themselves in onCleared, possibly while a change is being delivered.
    private final List<AnnouncementsDataHandler.Listener> listeners = new CopyOnWriteArrayList<>();

    public AnnouncementsDataBridge(AnnouncementListState state) {
        state.getListeners().add(this);
    }

    @Override
    public List<AnnouncementsDataHandler.Listener> getListeners() {
        return this.listeners;
    }

    @Override
    public void onDataChanged() {
        for (AnnouncementsDataHandler.Listener listener : this.listeners) {
            listener.onAnnouncementsChanged();
        }
    }
}
