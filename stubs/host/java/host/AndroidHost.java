/*
 * Stand-in for the phone under Robolectric: its two sensors, a GL that draws nothing, and the GL
 * thread's part (surface size, frames). Starts AndroidLauncher as Android would, then passes on
 * taps, typing and sensor readings the way the device does.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.ralvatra.game.AndroidLauncher;
import com.ralvatra.game.Game.MyGdxGame;
import com.ralvatra.game.Game.MyStage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public class AndroidHost {
    private static final int WIDTH = 720, HEIGHT = 1280;

    public final AndroidLauncher launcher;
    private final ActivityController<AndroidLauncher> controller;
    public final MyGdxGame game;
    private final View view;
    private final AndroidGraphics graphics;
    /**
     * A GL10 that does nothing: every call returns the empty value of its return type.
     */
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> defaultValue(method.getReturnType()));

    private AndroidHost() {
        addSensors();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) Gdx.graphics;
        view = graphics.getView();
        // Unlike a real GL20, this one draws nothing, returns 1 from every call that returns an
        // int, and reports every shader compiled and every program linked.
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if ((name.equals("glGetShaderiv") && (int) args[1] == GL20.GL_COMPILE_STATUS)
                            || (name.equals("glGetProgramiv") && (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    return method.getReturnType() == int.class ? Integer.valueOf(1) : defaultValue(method.getReturnType());
                });
        graphics.setGL20(gl);
        Gdx.gl = Gdx.gl20 = gl;
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        game = (MyGdxGame) launcher.getApplicationListener();
        frame();
    }

    /** Starts the app, as a launch from the home screen does, and draws its first frame. */
    public static AndroidHost start() {
        return new AndroidHost();
    }

    private static Object defaultValue(Class<?> type) {
        if (type == String.class) return "";
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /** The phone's accelerometer and magnetometer, before anything asks for them. */
    public static void addSensors() {
        SensorManager sensors = sensors();
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        }
    }

    /** The phone's sensor service. */
    public static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** One reading of a sensor (Sensor.TYPE_...), to every listener of it. */
    public static void feed(int sensorType, float... values) {
        SensorManager sensors = sensors();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(sensorType)).setValues(values)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** The activity's end, as when the system finishes it. */
    public void destroy() {
        controller.destroy();
    }

    /** One frame of the GL thread: queued input, posted runnables, render. */
    public void frame() {
        graphics.onDrawFrame(gl10);
    }

    /** Frames for that many milliseconds of the device's clock, about 60 a second. */
    public void run(int ms) {
        for (int time = 0; time < ms; time += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            frame();
        }
    }

    public MyStage stage() {
        return game.mGameScreen.mActiveStage;
    }

    /** A finger down and up on the middle of the actor, once it shows, handled in the next frame. */
    public void tap(Actor actor) {
        tap(actor, actor.getWidth() / 2);
    }

    /** A finger down and up at x across the actor, at half its height. */
    public void tap(Actor actor, float x) {
        reveal(actor);
        Vector2 point = stage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, actor.getHeight() / 2)));
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
        frame();
    }

    private void touch(int action, Vector2 point) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, point.x, point.y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Characters from the keyboard, to the focused field in the next frame. */
    public void type(String text) {
        view.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, 0, 0));
        frame();
    }

    /** The delete key, pressed count times. */
    public void erase(int count) {
        for (int i = 0; i < count; i++) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        frame();
    }

    /** Scrolls any list that holds the actor until the actor shows, as a drag would. */
    private void reveal(Actor actor) {
        for (Actor parent = actor.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollPane) {
                ScrollPane pane = (ScrollPane) parent;
                Vector2 at = actor.localToAscendantCoordinates(pane.getActor(), new Vector2());
                pane.scrollTo(at.x, at.y, actor.getWidth(), actor.getHeight());
                pane.updateVisualScroll();
            }
        }
        frame();
    }

    /** The visible actors of that class, in the order they are drawn. */
    public <T extends Actor> List<T> find(Class<T> type) {
        return findAll(stage().getRoot(), type);
    }

    /** The visible actor that holds a label with that text, such as a button by its caption. */
    public Actor labelled(String text) {
        for (Label label : find(Label.class)) if (label.getText().toString().equals(text)) return label.getParent();
        throw new AssertionError("nothing on the screen reads " + text);
    }

    public boolean shows(String text) {
        return find(Label.class).stream().anyMatch(label -> label.getText().toString().equals(text));
    }

    /** The first visible actor of that class in the actor or under it. */
    public static <T extends Actor> T findIn(Actor actor, Class<T> type) {
        return findAll(actor, type).get(0);
    }

    public static <T extends Actor> List<T> findAll(Actor actor, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(actor, type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (!actor.isVisible()) return;
        if (type.isInstance(actor)) found.add(type.cast(actor));
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, type, found);
    }

    /** What the screen shows: each visible actor, indented, with its class and text or value. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        describe(stage().getRoot(), 0, out);
        return out.toString();
    }

    private static void describe(Actor actor, int depth, StringBuilder out) {
        if (!actor.isVisible()) return;
        Class<?> type = actor.getClass();
        while (type.getSimpleName().isEmpty()) type = type.getSuperclass();
        out.append("  ".repeat(depth)).append(type.getSimpleName());
        if (actor instanceof Label) out.append(" \"").append(((Label) actor).getText()).append('"');
        if (actor instanceof TextField) out.append(" \"").append(((TextField) actor).getText()).append('"');
        if (actor instanceof Slider) out.append(' ').append(((Slider) actor).getValue());
        out.append('\n');
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) describe(child, depth + 1, out);
    }
}
