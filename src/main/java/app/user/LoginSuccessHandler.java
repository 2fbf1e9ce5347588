/*
 * Finishes a login once the authority feature map is delivered. PhoneVerifyViewModel.handleLogin
 * registers this handler, wrapped in ObserverWrapper, on FindAuthorityRepository.featureMapState,
 * so it runs again on each later change while the owner is active. It does nothing unless the
 * repository already holds user info. Then it clears loading, raises shared AppState flags,
 * requests the settings, records the login time, returns a result to the top activity and leaves
 * the screen. Last, it moves feature-use rows from a database whose file name contains "null" into
 * a database named after the user.
 */
package app.user;

import android.app.Activity;
import android.content.Context;

import app.authority.ConfigCallback;
import app.authority.FindAuthorityRepository;
import app.database.DatabaseHolder;
import app.database.Migration3To4;
import app.database.Migration4To5;
import app.database.Migration5To6;
import app.featureusage.AppPrefsKt;
import com.easy.core.AppConfig;
import com.milaren.asp.App;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.room.FeatureUseBean;
import com.milaren.asp.room.FeatureUseDao;
import com.milaren.asp.room.RoomDB;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;
import media.AppState;
import navigation.ActivityNavigator;
import prefs.PreferenceStore;
import ui.base.BaseActivity;

public final class LoginSuccessHandler extends Lambda implements Function1 {

    public final PhoneVerifyViewModel viewModel;

    @Override
    public final Object invoke(Object p0) {
        // The observed value; it is cast but not read further.
        HashMap usePermission = (HashMap) p0;

        FindAuthorityRepository.INSTANCE.getClass();

        // User info must already be loaded; otherwise the call returns Unit and waits for the next
        // change of the map.
        if (FindAuthorityRepository.userInfo != null) {

            viewModel.setLoading(false);

            MutableLiveData<Boolean> enabledState = AppState.isEnabled;
            Boolean loggedIn = Boolean.TRUE;
            // postValue lets these flags be set from any thread; observers receive the values on
            // the main thread.
            enabledState.postValue(loggedIn);
            AppState.isLoading.postValue(loggedIn);

            String noName = null;

            ConfigCallback configCallback = new ConfigCallback(null);
            // Settings are fetched asynchronously; ConfigCallback handles the reply.
            ApiClient.client.findSetting(RequestParams.buildSignedParams(new RequestParams(), false, null, 3))
                    .enqueue(configCallback);
            AppState.isExpanded.postValue(loggedIn);

            App.Companion companion2 = App.Companion;
            companion2.getClass();
            // Resets the birthday check (-1 = unknown) so it runs again for the newly logged in user.
            App.hasBirthday = -1;

            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            // AppConfig is created lazily under the class lock and checked again inside it, so
            // concurrent callers build one instance; the same guard comes before each later use
            // below.
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            // Stores the current epoch milliseconds under "LoginTime".
            preferenceStore.put(AppConfig.Instance.getContext(),
                    "LoginTime", System.currentTimeMillis());

            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            AppConfig appConfig = AppConfig.instance;
            Intrinsics.checkNotNull(appConfig);
            Activity activity3 = appConfig.getTopActivity();
            BaseActivity currentActivity = null;

            if (activity3 instanceof BaseActivity) {
                currentActivity = (BaseActivity) activity3;
            }

            // The top activity, if any, gets RESULT_OK (-1): through ActivityNavigator when it is a
            // BaseActivity, directly otherwise.
            if (currentActivity != null) {
                ActivityNavigator.setResult(currentActivity, null);

            } else {

                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }

                AppConfig config = AppConfig.instance;
                Intrinsics.checkNotNull(config);
                Activity activity = config.getTopActivity();

                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }
            }
            viewModel.goBack();

            RoomDB room = DatabaseHolder.getDatabase();

            String path = room.getOpenHelper().getDatabaseName();

            boolean isShouldNull = false;

            if (path != null) {
                // Plain case-sensitive substring test: any database file name containing "null"
                // triggers the move.
                isShouldNull = kotlin.text.StringsKt.contains(path, "null", false);
            }

            // Move the feature-use records from the database opened without a user into the user's own database.
            if (isShouldNull) {

                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Context context = AppConfig.Instance.getContext();

                StringBuilder dbName = new StringBuilder("asp_");

                LoginResult.UserInfo info = AppPrefsKt.getUser();
                // With no stored user, StringBuilder appends "null", so the name becomes
                // "asp_null.db", which itself contains "null".
                dbName.append(info != null ? info.getUserName() : noName);

                dbName.append(".db");

                // The copy below runs synchronously inside this observer callback, which LiveData
                // calls on the main thread. Without allowMainThreadQueries, Room would throw on
                // these queries. The builder also registers Migration3To4, Migration4To5 and
                // Migration5To6.
                RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(context, RoomDB.class, dbName.toString());

                builder.allowMainThreadQueries();
                builder.addMigrations(new Migration3To4());
                builder.addMigrations(new Migration4To5());
                builder.addMigrations(new Migration5To6());

                RoomDB newDatabase = builder.build();

                FeatureUseDao oldDao = room.getFeatureUseDao();

                if (oldDao != null) {
                    List<FeatureUseBean> beans = oldDao.getAll();

                    if (beans != null) {
                        // Rows move one at a time, each inserted into the new database and then
                        // deleted from the old one. If an exception stops the loop part-way, the
                        // remaining rows stay in the old database.
                        for (FeatureUseBean b : beans) {
                            FeatureUseDao newDao = newDatabase.getFeatureUseDao();
                            if (newDao != null) {
                                // The copy gets 0 as its first constructor value instead of the
                                // old row's own value; the remaining values are taken from the old
                                // row.
                                newDao.insertAll(new FeatureUseBean(0,
                                        b.getStatsDay(),
                                        b.getEvent(),
                                        b.getClick(),
                                        b.getIsUpload(),
                                        b.getEdition(),
                                        b.getEventTarget(),
                                        b.getUpdateData()));
                            }

                            oldDao = room.getFeatureUseDao();
                            if (oldDao != null) {
                                oldDao.delete(b);
                            }
                        }
                    }
                }
            }
        }
        // Returns Unit in every case, as Function1 requires a return value.
        return Unit.INSTANCE;
    }

    /**
     * Keeps the view model whose loading flag and goBack this handler drives.
     */
    public LoginSuccessHandler(PhoneVerifyViewModel phoneVerifyViewModel) {
        super(1);
        this.viewModel = phoneVerifyViewModel;
    }
}
