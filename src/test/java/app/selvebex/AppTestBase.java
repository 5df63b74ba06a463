package app.selvebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.selvebex.interfaces.ApiService;
import app.selvebex.utils.Constants;
import app.selvebex.utils.SharedPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.ApiServer;

/** Shared set-up: the API replacement, a signed-in user, the first run's data, looper idling. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        hostAsDevice();
        server = ApiServer.shared();
    }

    /** The database singleton outlives a test's application here, as a process would; each test gets its own. */
    @Before
    public void freshDatabase() throws Exception {
        // Clears the singleton through reflection, so initializeInstance builds a new database for
        // this test's application.
        java.lang.reflect.Field instance = app.selvebex.database.SelveBexDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.selvebex.database.SelveBexDatabase.Companion.initializeInstance(app());
    }

    /** Retrofit hands its callbacks to the main looper only on a Dalvik VM, as on a device. */
    static void hostAsDevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in user, as LoginActivity does. */
    protected static void signIn(String userId) {
        SharedPreferences.Companion.putString(app(), Constants.Companion.getLOGIN_USER_ID(), userId);
        SharedPreferences.Companion.putString(app(), Constants.Companion.getLOGIN_USER_NAME(), "Test " + userId);
    }

    /** Runs the splash (first-run copy of the bundled database and tabs) and returns where it leads. */
    protected static Intent firstRun() {
        Activity splash = Robolectric.buildActivity(app.selvebex.ui.activity.SplashActivity.class).setup().get();
        idle();
        // Null when the splash started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Signs in, runs the splash and opens the Home screen it leads to. */
    protected static app.selvebex.ui.activity.HomeActivity home(String userId) {
        signIn(userId);
        return launch(app.selvebex.ui.activity.HomeActivity.class, firstRun());
    }

    /** Idles the main looper, past posted delays, while background work (AsyncTask, OkHttp) finishes. */
    protected static void idle() {
        // Forty rounds of 250 ms advance the looper 10 s in total. The 15 ms sleeps give
        // background threads about 0.6 s of real time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume. Idling then lets its loads
        // finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        // Requires that from has started an activity. Otherwise next is null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Texts of every shown TextView under the activity's window, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped, and empty TextViews add nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static HttpServer fixedReply;
    /**
     * Volatile because the handler reads these on the server's own thread.
     */
    private static volatile int replyCode;
    private static volatile String replyBody;

    /** Points this application's API client at a server that answers every request with this status and body. */
    protected static void serverAnswers(int code, String body) throws Exception {
        // The API client is rebuilt on every call. Its base URL ends in "/", as Retrofit requires.
        replyCode = code;
        replyBody = body;
        // One server on a free port serves all tests. Later calls only swap the status and body.
        if (fixedReply == null) {
            fixedReply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fixedReply.createContext("/", ex -> {
                // The body is encoded per request, so a changed reply applies to the next call.
                byte[] bytes = replyBody.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(replyCode, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            });
            fixedReply.start();
        }
        ((SelveBexApplication) app()).mApiService = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + fixedReply.getAddress().getPort() + "/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    /** Calls the API replacement directly, to see what it stored. */
    protected static JsonObject api(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above are read from the error stream, so their JSON is still
        // returned. A reply that is not a JSON object throws.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
