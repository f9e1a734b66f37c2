/*
 * Runs the main screen, which lists audio tracks loaded from a remote file, opens the player for a
 * chosen track and hosts banner, interstitial and native ads. onCreate sets up the toolbar,
 * drawer, ads and notification permission, then either calls fetchRemoteTracks or shows an offline
 * dialog. fetchRemoteTracks builds a request queue, starts its worker threads and enqueues one
 * request whose listeners are ActivityListener instances, and onDestroy stops those workers. The
 * adapter's selectedIndex is shared state: the player's result sets it and onDestroy clears it.
 * The track receiver is registered in onStart and unregistered in onStop, so those two calls must
 * stay paired.
 */
package vijay.prince.hanuman.chalisa;

import androidx.appcompat.app.ActionBar;

import adclient.AdLoaderBuilderDelegate;
import adclient.AdLoaderTask;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.EmptyAdLoaderStub;
import adclient.FallbackAdLoader;
import adclient.FlagRegistry;
import adclient.RequestData;
import adclient.RequestDataBuilder;
import adclient.RequestParcels;

import adsdk.AdRequestParams;
import adsdk.NativeAdLoader;
import adsdk.RequestSettings;

import adutil.AdExecutors;
import adutil.AdLog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.L3;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.y7;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import corecompat.AdLoadTask;
import androidx.core.app.ActivityCompat;

import insets.InsetsListener;

import interstitial.FullScreenAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import nativead.TemplateAdBinder;

import receivers.TrackReceiver;

import androidx.recyclerview.widget.DividerItemDecoration;

import requests.FileHostStack;
import requests.TrackListRequest;

import shared.AdRequestBuilder;

import ui.ActivityListener;
import helpers.InitializationListener;
import helpers.InterstitialCallback;

import ui.ErrorDialogClickListener;
import ui.NegativeClickListener;
import ui.NetworkDialogShowListener;
import ui.QuitClickListener;
import ui.TrackAdapter;

import androidx.core.view.ViewCompat;

import androidx.core.view.WindowCompat;

public class MainActivity extends AppCompatActivity {

    public androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public TrackAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter in onCreate and put in the intent that
     * openPlayer sends, so it starts empty and holds whatever has been added to it by the time the
     * player opens.
     */
    public ArrayList audioTracks;
    public LottieAnimationView loadingAnimation;
    public boolean isReady = false;
    public boolean isPaused = false;
    public int pendingCount = 0;
    public FullScreenAd interstitialAd;
    /**
     * Stays null until onCreate looks it up, which is why each lifecycle method checks it before
     * use.
     */
    public AdView adView = null;
    public boolean hasAdShown = false;
    public long lastAdTime = 0L;
    /**
     * Assigned only by fetchRemoteTracks, so it stays null when the device was offline at start;
     * onDestroy relies on that null check.
     */
    public L3 requestQueue;

    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }

    public int selectedPosition = -1;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            int newPos = data.getIntExtra("playingPosition", -1);
            if (newPos != -1 && adapter != null) {
                int oldPos = adapter.selectedIndex;
                adapter.selectedIndex = newPos;

                // Both rows are redrawn, so the old row loses its highlight and the new one gains
                // it.
                adapter.notifyItemChanged(oldPos);
                adapter.notifyItemChanged(newPos);

                recyclerView.scrollToPosition(newPos);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        View drawerView = findDrawer(Gravity.START);
        if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
            DrawerLayout layout = drawerLayout;
            // The drawer is looked up again. The null case throws with the same message that
            // opening the drawer from the menu uses.
            View drawer = findDrawer(Gravity.START);
            if (drawer == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + Integer.toHexString(Gravity.START));
            } else {
                layout.closeDrawer(drawer, true);
            }
        } else {
            try {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

                // Use activity context!
                View layout = getLayoutInflater().inflate(R.layout.item_quite_dialog, null);
                builder.setView(layout);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                // A transparent window background lets only the inflated layout's own background
                // show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // The views are looked up after show(), because the dialog's content is only
                // installed once it has been created and shown.
                TemplateView nativeAdView = dialog.findViewById(R.id.nativeAdView);
                TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
                TextView btnExit = dialog.findViewById(R.id.btn_exit);
                btnExit.setOnClickListener(new QuitClickListener(this, dialog, 0));
                btnCancel.setOnClickListener(v -> dialog.dismiss());

                String adUnitId = getString(R.string.native_ad_id);
                ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
                La la = new La();
                // The loader builder comes from AdLoaderTask.run and is cast to the delegate type,
                // whose calls can throw RemoteException.
                AdLoaderBuilderDelegate loaderBuilder = (AdLoaderBuilderDelegate) new AdLoaderTask(clientFactory, this, adUnitId, la).run(this, false);
                TemplateAdBinder binder = new TemplateAdBinder(nativeAdView);
                try {
                    // If attaching the listener fails, the failure is only logged and the loader
                    // is still built, so a loaded ad would not reach the template view.
                    loaderBuilder.setAdListener(new m9(binder, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                NativeAdLoader adLoaders;
                try {
                    // When building fails, a NativeAdLoader around FallbackAdLoader and an empty
                    // stub is used instead, so the code below always has a loader to call.
                    adLoaders = new NativeAdLoader(this, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    EmptyAdLoaderStub stub = new EmptyAdLoaderStub();
                    adLoaders = new NativeAdLoader(this, new FallbackAdLoader(stub));
                }
                RequestDataBuilder adRequestBuilder = new RequestDataBuilder();
                adRequestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                final RequestData adRequest = new RequestData(adRequestBuilder);

                Context adContext = adLoaders.context;
                B7.a(adContext);
                // Only when both boolean checks are true does the load move to the background
                // executor; in every other case it runs on this thread below.
                if ((Boolean) a8.c.q()) {
                    y7 flag = B7.ia;
                    if ((Boolean) FlagRegistry.instance.flagReader.a(flag)) {
                        // Load on the background executor when the flags ask for it
                        AdExecutors.background.execute(new AdLoadTask(adLoaders, 22, adRequest));
                        // The return skips the direct load below, so each back press issues
                        // exactly one ad request.
                        return;
                    }
                }
                try {
                    adLoaders.delegate.loadAd(RequestParcels.create(adContext, adRequest));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Drawing behind the system bars is turned on before the content is set, so system bar
        // insets reach the listener attached to the main view.
        WindowCompat.setDecorFitsSystemWindows(getWindow() , false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(7);
        ViewCompat.setOnApplyWindowInsetsListener(mainView , insetsListener);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The home button shows a menu icon, and onOptionsItemSelected turns its press into
            // opening the drawer.
            actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_sort_by_size);
        }

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.navigationView);
        loadingAnimation = findViewById(R.id.loadingAnimation);

        // Separate ActivityListener instances serve as the navigation listener, the adapter's
        // listener and both listeners of the track request.
        navigationView.setNavigationItemSelectedListener(new ActivityListener(this));

        MobileAds.a(this, new InitializationListener(0));

        // Set the Read Test Device IDs
        List testDeviceIds = Arrays.asList(this.getResources().getStringArray(R.array.test_id));
        // The test device IDs from the resource array are copied into a fresh list before being
        // passed to RequestSettings.
        ArrayList deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }
        MobileAds.b(new RequestSettings(deviceIds));

        AdRequestBuilder builder2 = new AdRequestBuilder(18);
        AdRequestParams adRequest = new AdRequestParams(builder2);

        //Banner setup
        adView = findViewById(R.id.adView);
        adView.b(adRequest);

        //Intersitial setup
        AdRequestBuilder builder4 = new AdRequestBuilder(18);
        AdRequestParams adRequest2 = new AdRequestParams(builder4);
        // The outcome of the interstitial load is delivered to InterstitialCallback, which is
        // given this activity.
        FullScreenAd.load(this, getString(R.string.interstitial_ad_id), adRequest2, new InterstitialCallback(this, 0));

        // POST_NOTIFICATIONS is a runtime permission only from API 33. It is requested only when
        // it has not yet been granted, so an earlier grant never leads to the permission result
        // callback from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

                HashSet foundSet = null;
                for (int i2 = 0; i2 < permissions.length; i2++) {
                    // An empty permission name throws before any request is made.
                    if (TextUtils.isEmpty(permissions[i2])) {
                        throw new IllegalArgumentException("Permission request for permissions "
                                + Arrays.toString(permissions) + " must not contain null or empty values");
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            && TextUtils.equals(
                            permissions[i2],
                            Manifest.permission.POST_NOTIFICATIONS)) {
                        if (foundSet == null) {
                            foundSet = new HashSet();
                        }
                        foundSet.add(i2);
                    }
                }

                // Inside this API 33+ branch the older-SDK test in the loop is always false, so
                // foundSet stays null, the count is 0 and the else branch sends the request.
                int numRealPermissions = foundSet == null ? 0 : foundSet.size();

                String[] permissionsToRequest = permissions;
                if (numRealPermissions > 0) {
                    permissionsToRequest =
                            new String[permissions.length - numRealPermissions];
                }

                if (numRealPermissions > 0) {
                    if (numRealPermissions != permissions.length) {
                        int i = 0;
                        for (int i2 = 0; i2 < permissions.length; i2++) {
                            if (!foundSet.contains(i2)) {
                                permissionsToRequest[i++] = permissions[i2];
                            }
                        }
                        ActivityCompat.requestPermissions(this, permissions , 101);
                    }
                } else {
                    // The answer arrives in onRequestPermissionsResult with request code 101.
                    ActivityCompat.requestPermissions(this, permissions , 101);
                }
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider);
        // A missing divider drawable stops onCreate with an IllegalArgumentException instead of
        // silently dropping the divider.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        audioTracks = new ArrayList<>();
        adapter = new TrackAdapter(audioTracks, new ActivityListener(this));
        recyclerView.setAdapter(adapter);

        // Only when online is the track list fetched. Offline, a dialog that cannot be cancelled
        // is shown, and its positive button gets no listener here; the dialog itself is handed to
        // NetworkDialogShowListener when it appears.
        if (isNetworkAvailable()) {
            fetchRemoteTracks();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.connect_to_network)
                    .setMessage(R.string.be_online)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, null)
                    .setNegativeButton(R.string.no, new NegativeClickListener());

            AlertDialog dialog = builder.create();

            dialog.setOnShowListener(new NetworkDialogShowListener(this, dialog));
            dialog.show();
        }

    }

    @Override
    public final void onDestroy() {
        // The banner is given its call before the worker threads stop and before super.onDestroy
        // runs.
        AdView bannerAdView = adView;
        if (bannerAdView != null) {
            bannerAdView.a();
        }

        // Stops the worker threads that fetchRemoteTracks started.
        if (requestQueue != null) {
            // Once requestQueue is set, fetchRemoteTracks fills the cache dispatcher and every
            // network slot, and these unguarded quit calls depend on that.
            requestQueue.cacheDispatcher.quit();
            for (NetworkDispatcher worker : requestQueue.dispatchers) worker.quit();
        }

        // Unselect when activity destroyed
        int oldPos = adapter.selectedIndex;
        // Resetting to -1 and redrawing the old row leaves no row highlighted.
        adapter.selectedIndex = -1;
        adapter.notifyItemChanged(oldPos);
        adapter.notifyItemChanged(-1);

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            DrawerLayout layout = drawerLayout;
            View drawer = findDrawer(Gravity.START);
            if (drawer == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + Integer.toHexString(Gravity.START));
            } else {
                layout.openDrawer(drawer);
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        // The banner call comes before super.onPause, and in onResume it comes after
        // super.onResume, so the banner is handled inside the activity's resumed span.
        AdView bannerAdView = adView;
        if (bannerAdView != null) {
            bannerAdView.c();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent serviceIntent = new Intent(this, MusicService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the service is started as a foreground service, and the platform
                // then expects MusicService to call startForeground promptly.
                ContextCompat.startForegroundService(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        } else {
            Toast.makeText(this, R.string.notification_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView bannerAdView = adView;
        if (bannerAdView != null) {
            bannerAdView.d();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The action string has to match the one the broadcast is sent with, or
        // trackChangedReceiver never fires.
        IntentFilter filter = new IntentFilter("TRACK_CHANGED");
        registerReceiver(trackChangedReceiver, filter);
    }

    @Override
    public final void onStop() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this must stay paired with the registration in onStart.
        unregisterReceiver(trackChangedReceiver);
        super.onStop();
    }

    /**
     * Shows the loading animation, then issues a single download request for the track list. Both
     * listeners it is given are ActivityListener instances tied to this activity.
     */
    public final void fetchRemoteTracks() {
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.VISIBLE);
        }
        String fileId = getString(R.string.file_id);
        String url = "https://drive.google.com/uc?export=download&id=" + fileId;

        TrackListRequest stringRequest = new TrackListRequest(url,
                new ActivityListener(this),
                new ActivityListener(this));

        // Responses are fetched through FileHostStack wrapped in BasicNetwork.
        BasicNetwork network = new BasicNetwork(new FileHostStack());
        Context context = getApplicationContext();
        // The cache directory is supplied lazily as cacheDir/volley through a FileSupplier.
        DiskBasedCache.FileSupplier cacheFolder = () -> new File(context.getCacheDir(), "volley");

        // Each call builds a new queue and replaces the field, so onDestroy only stops the workers
        // of the latest queue.
        requestQueue = new L3(new DiskBasedCache(cacheFolder), network);

        // Stop any running dispatchers before starting new ones
        CacheDispatcher cacheWorker = requestQueue.cacheDispatcher;
        if (cacheWorker != null) {
            cacheWorker.quit();
        }
        NetworkDispatcher[] networkWorkers = requestQueue.dispatchers;
        // This counter is still 0 when the start loop below uses it, because the for-each loop
        // here never changes it.
        int i = 0;
        for (NetworkDispatcher worker : networkWorkers) {
            // Empty slots are skipped, so only workers that were actually created get a quit call.
            if (worker != null) {
                worker.quit();
            }
        }
        // The cache worker and every network worker are started before the request is added, so
        // the request is picked up as soon as it lands in a queue. The worker count is the length
        // of requestQueue.dispatchers; this loop fills every slot.
        CacheDispatcher cacheThread = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery);
        requestQueue.cacheDispatcher = cacheThread;
        cacheThread.start();
        for (; i < requestQueue.dispatchers.length; i++) {
            NetworkDispatcher worker = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery);
            requestQueue.dispatchers[i] = worker;
            worker.start();
        }

        // The request keeps a reference to its queue before it is enqueued.
        stringRequest.requestQueue = requestQueue;

        // The set is locked because the worker threads started above run at the same time as this
        // thread.
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.add(stringRequest);
        }

        // Each enqueued request gets the next number from the shared counter, which Volley uses to
        // order requests of equal priority.
        stringRequest.setSequence(requestQueue.sequenceGenerator.incrementAndGet());
        stringRequest.addMarker("add-to-queue");

        requestQueue.sendRequestQueuedEvent();

        // A request that allows caching goes to the cache worker, which either answers from disk
        // or passes it on to the network queue. One that does not allow caching goes straight to
        // the network queue.
        if (!stringRequest.shouldCache()) {
            requestQueue.networkQueue.add(stringRequest);
        } else {
            requestQueue.cacheQueue.add(stringRequest);
        }
    }

    /**
     * The result is true only when there is an active network that reports the INTERNET
     * capability. With no active network the capabilities come back null, and the result is false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }

    public final void sendServiceAction(String action) {
        // Every call sends a new start intent carrying only the action string, and MusicService
        // decides what the action means.
        Intent i = new Intent(this, MusicService.class);
        i.setAction(action);
        startService(i);
    }

    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so it closes only through the positive button, handled
        // by ErrorDialogClickListener.
        builder.setTitle(R.string.error)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new ErrorDialogClickListener(this, 3));
        builder.create().show();
    }

    public final void openPlayer(int position) {
        // The index and the whole list go to PlayerActivity. Request code 101 routes its answer to
        // onActivityResult, which reads playingPosition.
        Intent i = new Intent(MainActivity.this, PlayerActivity.class);
        i.putExtra("trackIndex", position);
        i.putParcelableArrayListExtra("arrayListAudioTrack", audioTracks); // Pass the audio tracks
        startActivityForResult(i, 101);  // 101 is request code
    }

    /** The drawer view whose layout gravity matches the given one, or null when there is none. */
    public final View findDrawer(int gravity) {
        // Both gravities are resolved against the layout direction, so START becomes LEFT in
        // left-to-right layouts and RIGHT in right-to-left ones.
        int direction = ViewCompat.getLayoutDirection(drawerLayout);
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            // Only the horizontal bits are compared, and the first matching child is returned. The
            // content child, which has no gravity, matches neither side.
            if ((Gravity.getAbsoluteGravity(childGravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == (Gravity.getAbsoluteGravity(gravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The field is created when the activity object is constructed, so the same receiver instance
     * is both registered and unregistered, as unregistering requires.
     */
    public final TrackReceiver trackChangedReceiver = new TrackReceiver(this , 6);

}
