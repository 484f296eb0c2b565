/*
 * A process-wide holder that opens two Room databases and manages each user's story-monitoring
 * flags. start must run before any getInstance call. Reads run on an io thread and deliver on the
 * main thread. saveUserAction writes the row and then pushes the same object into a shared
 * subject, which observeUserUpdates filters by user id. Nothing runs until a returned stream is
 * subscribed.
 */
package monitoring;

import android.app.Application;

import androidx.room.Room;

import com.talrivo.insave.repository.local.database.UserActionDatabase;
import com.talrivo.insave.repository.local.database.UserDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;
import java.util.Objects;

import model.UserAction;

/**
 * Holds the Room databases and the per-user monitoring flags. Every change saved through
 * saveUserAction is also emitted to the update streams.
 */
public class MonitoringSetup {
    private static MonitoringSetup instance;

    private final UserActionDatabase userActionDatabase;
    private final UserDatabase userDatabase;
    /**
     * toSerialized lets onNext be called from several io threads at once, since separate saves can
     * run in parallel.
     */
    private final Subject<UserAction> userActionUpdates = PublishSubject.<UserAction>create().toSerialized();

    private MonitoringSetup(Application application) {
        userActionDatabase = Room.databaseBuilder(application, UserActionDatabase.class, "user_action").build();
        userDatabase = Room.databaseBuilder(application, UserDatabase.class, "user").build();
    }

    public static void start(Application application) {
        // Only the first call builds the databases. Later calls, even with another Application,
        // keep the existing instance.
        if (null == instance) {
            instance = new MonitoringSetup(application);
        }
    }

    public static MonitoringSetup getInstance() {
        Objects.requireNonNull(instance, "Call before : start(application)");
        return instance;
    }

    /**
     * The user's saved flags, once; both off when nothing was saved.
     */
    public Observable<UserAction> observeUserActions(long userId) {
        return Observable.fromCallable(() -> loadUserAction(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each later change of the user's flags.
     */
    public Observable<UserAction> observeUserUpdates(long userId) {
        // A PublishSubject replays nothing, so a subscriber sees only saves made after it
        // subscribed. Pair this with observeUserActions to get the current state.
        return userActionUpdates.filter(action -> action.getUserId() == userId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocking read; call off the main thread.
     */
    public UserAction loadUserAction(long userId) {
        UserAction action = userActionDatabase.userActionDao().getUserAction(userId);
        // A user with no row gets a fresh UserAction with both flags false and lastStoryItem 0. It
        // is not written until it is saved.
        return action != null ? action : new UserAction(userId);
    }

    /**
     * Blocking read; call off the main thread.
     */
    public List<UserAction> loadMonitoredUsers() {
        return userActionDatabase.userActionDao().getMonitoredUsers();
    }

    public Completable saveUserAction(UserAction action) {
        return Completable.fromAction(() -> {
            userActionDatabase.userActionDao().insert(action);
            // Emitted only after insert returns. If insert throws, nothing is emitted and the
            // Completable ends with that error.
            userActionUpdates.onNext(action);
        }).subscribeOn(Schedulers.io());
    }
}
