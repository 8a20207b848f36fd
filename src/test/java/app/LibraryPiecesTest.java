/*
 * Robolectric tests of small pieces: cache keys and their digests, lifecycle fan-out, view-model
 * recreation, sheet and bar listeners, and setup clicks. Stub owners and recording callbacks let
 * each test check order, counts and side effects directly.
 */
package app;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.*;
import app.cache.key.*;
import app.screenlock.listener.*;
import app.sheet.*;
import app.ui.bottombar.*;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import gms.lifecycle.LifecycleFragment;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import setup.SetupState;
import util.HashHelper;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Appends one letter per call to log (the result call adds "a" plus its two codes), so a test
     * can compare the whole call order as a single string. onCreate also keeps the bundle it was
     * given.
     */
    static class Rec extends LifecycleCallback {
        final String name; String log = ""; Bundle in = new Bundle();
        Rec(String name) { this.name = name; }
        public void onCreate(Bundle b) { in = b; log += "c"; }
        public void onStart() { log += "s"; }
        public void onResume() { log += "r"; }
        public void onStop() { log += "p"; }
        public void onSaveInstanceState(Bundle out) { out.putString("v", name); log += "v"; }
        public void onActivityResult(int q, int r, android.content.Intent i) { log += "a" + q + r; }
    }

    /**
     * A lifecycle stub that records every added observer and never removes one. Its state is fixed
     * at CREATED.
     */
    static class Life extends Lifecycle {
        final java.util.List<Object> observers = new java.util.ArrayList<>();
        public void addObserver(LifecycleObserver o) { observers.add(o); }
        public void removeObserver(LifecycleObserver o) { }
        public State getCurrentState() { return State.CREATED; }
    }

    /**
     * An owner without a ViewModelStore, used to reach the rejecting branch of OnRecreation.
     */
    static class Plain implements androidx.savedstate.SavedStateRegistryOwner {
        final androidx.savedstate.SavedStateRegistry reg = new androidx.savedstate.SavedStateRegistry();
        final Life life = new Life();
        public androidx.savedstate.SavedStateRegistry getSavedStateRegistry() { return reg; }
        public Lifecycle getLifecycle() { return life; }
    }

    static class Owner extends Plain implements ViewModelStoreOwner {
        final ViewModelStore store = new ViewModelStore();
        public ViewModelStore getViewModelStore() { return store; }
    }

    /**
     * The overrides return values that encode their arguments, so assertions can tell which
     * position reached them. E(1) gives 15, D(menu, 1, true) gives 11, D(menu, 2, false) gives 20,
     * and n(7) adds item "m7".
     */
    static class Bar extends BottomAppBar {
        Bar() { super(RuntimeEnvironment.getApplication(), null); }
        @Override public float E(int pos) { return pos * 10 + 5; }
        @Override public int D(ActionMenuView v, int pos, boolean attached) { return pos * 10 + (attached ? 1 : 0); }
        @Override public void n(int res) { getMenu().add("m" + res); }
    }

    /**
     * Digests the key's bytes followed by any raw parts. This lets a key's digest be compared with
     * one built by hand.
     */
    static byte[] sha(cache.CacheKey key, byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        if (key != null) key.updateDigest(md);
        for (byte[] p : parts) md.update(p);
        return md.digest();
    }

    /**
     * ObjectKey equality and hash follow its content. It never equals the bare string, and its
     * digest is the string's UTF-8 bytes.
     */
    @Test
    public void objectKeyEqualsHashesAndDigestsItsObject() throws Exception {
        ObjectKey k = new ObjectKey("é1");
        assertEquals(k, new ObjectKey("é1"));
        assertNotEquals(k, new ObjectKey("é2"));
        assertNotEquals(k, "é1");
        assertEquals("é1".hashCode(), k.hashCode());
        assertArrayEquals(sha(null, "é1".getBytes(StandardCharsets.UTF_8)), sha(k));
    }

    @Test
    public void keyWithIntNeedsBothPartsAndAppendsBigEndianInt() throws Exception {
        ObjectKey a = new ObjectKey("a");
        KeyWithInt k = new KeyWithInt(1, a);
        assertEquals(k, new KeyWithInt(1, new ObjectKey("a")));
        assertNotEquals(k, new KeyWithInt(2, a));
        assertNotEquals(k, new KeyWithInt(1, new ObjectKey("b")));
        // 31 + a.hashCode() is what HashHelper.hash(a, 1) yields.
        assertEquals(31 + a.hashCode(), k.hashCode());
        // A null object adds 0, so 31 × 2 + 0 = 62.
        assertEquals(62, HashHelper.hash(null, 2));
        // The int 1 follows the key's bytes as four big-endian bytes.
        assertArrayEquals(sha(a, new byte[]{0, 0, 0, 1}), sha(k));
    }

    static LifecycleFragment frag(Rec... rs) {
        LifecycleFragment f = new LifecycleFragment();
        // Each callback is stored under its own name, and that name is also the key its state is
        // saved under.
        for (Rec r : rs) f.callbacks.put(r.name, r);
        return f;
    }

    @Test
    public void fragmentFansStagesOutToEveryCallback() {
        Rec a = new Rec("a"), b = new Rec("b");
        LifecycleFragment f = frag(a, b);
        String states = "";
        f.onStart(); states += f.lifecycleState;
        f.onResume(); states += f.lifecycleState;
        f.onStop(); states += f.lifecycleState;
        f.onDestroy(); states += f.lifecycleState;
        f.onActivityResult(7, 8, null);
        // After start, resume, stop and destroy, lifecycleState reads 2, 3, 4, 5 in turn.
        assertEquals("2345", states);
        // The log is start, resume, stop, then result 7 and 8. Rec has no onDestroy, so destroy
        // adds nothing.
        assertEquals("srpa78", a.log);
        assertEquals(a.log, b.log);
    }

    @Test
    public void fragmentSavesAndRestoresOneBundlePerKey() {
        Rec a = new Rec("a"), b = new Rec("b");
        LifecycleFragment f = frag(a, b);
        // A null bundle must reach no callback; the final log proves this by holding a single "v".
        f.onSaveInstanceState(null);
        Bundle out = new Bundle();
        f.onSaveInstanceState(out);
        assertEquals("a", out.getBundle("a").getString("v"));
        assertEquals("b", out.getBundle("b").getString("v"));
        // onCreate keeps the outer bundle, sets state 1, and gives each callback its own nested
        // bundle.
        f.onCreate(out);
        assertEquals(1, f.lifecycleState);
        assertSame(out, f.savedState);
        assertEquals("b", b.in.getString("v"));
        // A null saved state reaches the callbacks as null.
        f.onCreate(null);
        assertNull(a.in);
        assertEquals("vcc", a.log);
    }

    static ViewModel vm(SavedStateHandleController c) {
        ViewModel vm = new ViewModel() {};
        // The controller goes under the same tag key that OnRecreation reads.
        vm.mBagOfTags.put("androidx.lifecycle.savedstate.vm.tag", c);
        return vm;
    }

    /**
     * Covers three entries: an unattached controller, an attached one, and one with no tag.
     */
    @Test
    public void recreationAttachesEachControllerOnceAndReRegisters() {
        Owner o = new Owner();
        SavedStateHandleController fresh = new SavedStateHandleController(), done = new SavedStateHandleController();
        done.isAttached = true;
        o.store.put("1", vm(fresh));
        o.store.put("2", vm(done));
        o.store.put("3", new ViewModel() {});
        new OnRecreation().onRecreated(o);
        // The second call finds fresh already attached, so it adds no second observer.
        new OnRecreation().onRecreated(o);
        assertTrue(fresh.isAttached);
        // Only fresh is observed once. done was already attached, and the untagged entry is
        // skipped.
        assertEquals(java.util.List.of(fresh), o.life.observers);
        assertTrue(o.reg.runOnRecreation.contains(OnRecreation.class.getName()));
    }

    @Test
    public void recreationRefusesNonStoreOwnerAndSkipsEmptyStore() {
        assertThrows(IllegalStateException.class, () -> new OnRecreation().onRecreated(new Plain()));
        Owner o = new Owner();
        new OnRecreation().onRecreated(o);
        // An empty store returns before re-registering.
        assertTrue(o.reg.runOnRecreation.isEmpty());
    }

    @Test
    public void factoryHelperRefusesNullsAndDelegates() {
        ViewModel vm = new ViewModel() {};
        Class[] seen = new Class[1];
        // seen records which class the factory got, so a still-null seen[0] shows the null checks
        // ran before the factory.
        ViewModelProvider.Factory factory = c -> { seen[0] = c; return vm; };
        assertThrows(NullPointerException.class, () -> g0_2.a(factory, String.class, null));
        assertThrows(NullPointerException.class, () -> g0_2.a(factory, null, new androidx.lifecycle.viewmodel.CreationExtras()));
        assertNull(seen[0]);
        assertSame(vm, g0_2.a(factory, String.class, new androidx.lifecycle.viewmodel.CreationExtras()));
        assertEquals(String.class, seen[0]);
    }

    @Test
    public void sheetListenersSetStateAndInterpolateShape() {
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        assertTrue(new SheetStateClickListener(sheet, 4).perform(null, null));
        assertEquals(4, sheet.state);
        // At fraction 1 the animator's value is 0.4.
        ValueAnimator va = ValueAnimator.ofFloat(0f, 0.4f);
        va.setCurrentFraction(1f);
        SheetAnimationListener l = new SheetAnimationListener(sheet);
        // The first update runs with no shape drawable set and must not throw.
        l.onAnimationUpdate(va);
        sheet.materialShapeDrawable = new MaterialShapeDrawable();
        l.onAnimationUpdate(va);
        // With a drawable present, the update copies the animated value into its interpolation.
        assertEquals(0.4f, sheet.materialShapeDrawable.interpolation, 0f);
    }

    @Test
    public void barListenersCountAndClearAnimators() {
        Bar bar = new Bar();
        // Both fields hold one animator, so each end can be seen clearing only its own field.
        bar.b0 = bar.c0 = ValueAnimator.ofFloat(0f);
        BottomBarHideListener hide = new BottomBarHideListener(bar);
        BottomBarResetListener reset = new BottomBarResetListener(bar);
        hide.onAnimationStart(null);
        reset.onAnimationStart(null);
        // Each start must raise j0 by one, and each end lower it.
        assertEquals(2, bar.j0);
        hide.onAnimationEnd(null);
        assertNull(bar.c0);
        assertNotNull(bar.b0);
        reset.onAnimationEnd(null);
        assertNull(bar.b0);
        assertEquals(0, bar.j0);
    }

    @Test
    public void fabListenerMovesShowsAndEndsAnimation() {
        Bar bar = new Bar();
        bar.j0 = 1;
        FloatingActionButton fab = new FloatingActionButton(bar.getContext(), null);
        new FabTranslationListener(bar, 1).onHidden(fab);
        // The translation comes from Bar's E(1), which is 15.
        assertEquals(15f, fab.getTranslationX(), 0f);
        assertEquals(0, bar.j0);
    }

    @Test
    public void menuListenerSkipsWhenCancelledElseTranslatesAtOnce() {
        Bar bar = new Bar();
        ActionMenuView menu = new ActionMenuView(bar.getContext());
        bar.k0 = 7;
        MenuAnimationListener l = new MenuAnimationListener(bar, menu, 1, true);
        // After a cancel the end must do nothing: k0 stays 7 and the menu does not move.
        l.onAnimationCancel(null);
        l.onAnimationEnd(null);
        assertEquals(7, bar.k0);
        assertEquals(0f, menu.getTranslationX(), 0f);
        bar.k0 = 0;
        bar.getMenu().add("old");
        new MenuAnimationListener(bar, menu, 1, true).onAnimationEnd(null);
        // With k0 at 0, the old menu is kept and D(menu, 1, true), which is 11, is applied at
        // once.
        assertEquals(11f, menu.getTranslationX(), 0f);
        assertEquals("old", bar.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void menuListenerReplacesMenuThenPostsTranslation() {
        Bar bar = new Bar();
        ActionMenuView menu = new ActionMenuView(bar.getContext());
        // Attaching the menu to an activity lets the posted translation run on the main looper.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(menu);
        bar.getMenu().add("old");
        bar.k0 = 7;
        new MenuAnimationListener(bar, menu, 2, false).onAnimationEnd(null);
        assertEquals(0, bar.k0);
        assertEquals(1, bar.getMenu().size());
        assertEquals("m7", bar.getMenu().getItem(0).getTitle().toString());
        // The translation is posted, so it is still 0 until the looper is idled below.
        assertEquals(0f, menu.getTranslationX(), 0f);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(20f, menu.getTranslationX(), 0f);
    }

    @Test
    public void setupBranchesCountClickAndMoveToStep() {
        SetupState s = new SetupState();
        // ShowBatteryTipsClickListener's kind 2 takes its SetupState branch, which counts the
        // click and moves to step 7.
        View.OnClickListener[] ls = {new LockToggleClickListener(s, 1), new ShowBatteryTipsClickListener(s, 2),
                new PasswordClickListener(s, 1), new PinToggleClickListener(s, 1), new SetPinClickListener(s, 1)};
        // This is the step each listener in turn must leave, while clickCount rises by one per
        // click.
        int[] steps = {6, 7, 0, 8, 9};
        for (int i = 0; i < ls.length; i++) {
            ls[i].onClick(null);
            assertEquals(i + 1, s.clickCount);
            assertEquals(steps[i], s.step);
        }
    }
}
