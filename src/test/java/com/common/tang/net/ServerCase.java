package com.common.tang.net;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.common.tang.server.LocalServer;
import com.tang.project.net.retrofit.BaseObserver;
import com.thl.commonframe.config.AppConfig;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Runs the server stand-in on a free port for each test and points the app at it. */
public abstract class ServerCase {

    @Before
    public void startServer() throws Exception {
        AppConfig.setServer(LocalServer.start(0));
    }

    @After
    public void stopServer() {
        LocalServer.stop();
    }

    /** Gives RxJava's io thread time and runs the main looper until done, for at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    public static <T> T answer(AtomicReference<T> answer) throws InterruptedException {
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** An observer that keeps the answer; a fresh reference for each request. */
    public static <T> BaseObserver<T> into(AtomicReference<T> answer) {
        answer.set(null);
        return new BaseObserver<T>() {
            @Override
            public void onNext(T t) {
                answer.set(t);
            }
        };
    }
}
