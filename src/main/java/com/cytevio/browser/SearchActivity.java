/*
 * Builds a search screen whose text box, voice input and row of site shortcuts each turn the typed
 * or spoken text into a URL and open BrowserActivity with it in the "a" extra. onCreate lays out
 * the views and binds listeners through initialize. It then runs initializeLogic either at once or
 * from the storage-permission callback. initializeLogic reads stored preferences to pick dark or
 * light colours, to start speech recognition at once, and to mark the window secure. Every launch
 * reuses the single `open` Intent, overwriting its "a" extra, and then commits fixed values under
 * key "a" in the "url" and "browser" preference files.
 */
package com.cytevio.browser;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Holds the bound views, the preference files and the shared launch Intent for the lifetime of the
 * screen; listeners read them when they fire rather than copying them at bind time.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Passed to startActivityForResult by both speech launches and matched by the first case of
     * onActivityResult, which then routes the first recognised phrase like typed text.
     */
    public final static int REQ_CODE_SPEECH_INPUT = 1;
    /**
     * Matched by the file-picker case of onActivityResult, which reads picked URIs from clip data
     * when several were returned or from the single data URI otherwise.
     */
    public final int REQ_CD_F = 101;

    private ArrayList<HashMap<String, Object>> SearchHistory = new ArrayList<>();

    private LinearLayout linear15;
    private LinearLayout margin;
    private LinearLayout linear19;
    private ListView listview1;
    private LinearLayout linear2;
    private LinearLayout linear5;
    private LinearLayout menuButton;
    private LinearLayout goButton;
    private ImageView imageview2;
    private EditText search;
    private ImageView imageview17;
    private ImageView imageview18;
    private LinearLayout linear35;
    private ImageView imageview5;
    private LinearLayout linear33;
    private LinearLayout linear25;
    private LinearLayout linear27;
    private LinearLayout linear29;
    private LinearLayout linear31;
    private LinearLayout linear26;
    private LinearLayout linear20;
    private ImageView imageview12;
    private TextView t1;
    private ImageView imageview8;
    private TextView t6;
    private LinearLayout linear21;
    private LinearLayout linear28;
    private ImageView imageview9;
    private TextView t3;
    private ImageView imageview13;
    private TextView t7;
    private LinearLayout linear22;
    private LinearLayout linear30;
    private ImageView imageview10;
    private TextView t4;
    private ImageView imageview14;
    private TextView t8;
    private LinearLayout linear23;
    private LinearLayout linear32;
    private ImageView imageview11;
    private TextView t5;
    private ImageView imageview15;
    private TextView t9;

    /**
     * Each preference file is opened in initialize, and every read or write in this class uses
     * only the key "a"; a missing key reads as "", which never equals "0".
     */
    private SharedPreferences theme;
    private SharedPreferences web;
    private SharedPreferences hide;
    private SharedPreferences view;
    private Intent link = new Intent();
    /**
     * One Intent serves every launch, so an action and "a" extra set by an earlier launch stay on
     * it; each browser launch sets both again before starting.
     */
    private Intent open = new Intent();
    private SharedPreferences voice;
    /**
     * initialize sets its MIME type to any type and allows multiple selection, which is why the
     * picker result handling checks clip data before the single data URI.
     */
    private Intent fileChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
    private RequestNetwork api;
    private RequestNetwork.RequestListener _api_request_listener;
    private InterstitialAd ads;
    private AdListener _ads_ad_listener;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // The layout must be set before initialize, because every findViewById there looks up
        // views inside it.
        setContentView(R.layout.search);
        initialize(_savedInstanceState);
        // When storage permission is denied, setup is deferred: the request goes out with code
        // 1000 and onRequestPermissionsResult runs initializeLogic. Otherwise setup runs now, so
        // initializeLogic runs once per create in either path.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
        }
        else {
            initializeLogic();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the request code passed in onCreate; initializeLogic runs on this callback
        // without reading grantResults.
        if (requestCode == 1000) {
            initializeLogic();
        }
    }

    /**
     * Must run after setContentView and before initializeLogic, since initializeLogic uses the
     * views, preferences and listeners bound here.
     */
    private void initialize(Bundle savedInstanceState) {
        linear15 = findViewById(R.id.linear15);
        margin = findViewById(R.id.margin);
        linear19 = findViewById(R.id.linear19);
        listview1 = findViewById(R.id.listview1);
        linear2 = findViewById(R.id.linear2);
        linear5 = findViewById(R.id.linear5);
        // These two views trade visibility: the text watcher shows exactly one of them depending
        // on whether the box holds text.
        menuButton = findViewById(R.id.c);
        goButton = findViewById(R.id.s);
        imageview2 = findViewById(R.id.imageview2);
        search = findViewById(R.id.search);
        imageview17 = findViewById(R.id.imageview17);
        imageview18 = findViewById(R.id.imageview18);
        linear35 = findViewById(R.id.linear35);
        imageview5 = findViewById(R.id.imageview5);
        linear33 = findViewById(R.id.linear33);
        linear25 = findViewById(R.id.linear25);
        linear27 = findViewById(R.id.linear27);
        linear29 = findViewById(R.id.linear29);
        linear31 = findViewById(R.id.linear31);
        linear26 = findViewById(R.id.linear26);
        linear20 = findViewById(R.id.linear20);
        imageview12 = findViewById(R.id.imageview12);
        t1 = findViewById(R.id.t1);
        imageview8 = findViewById(R.id.imageview8);
        t6 = findViewById(R.id.t6);
        linear21 = findViewById(R.id.linear21);
        linear28 = findViewById(R.id.linear28);
        imageview9 = findViewById(R.id.imageview9);
        t3 = findViewById(R.id.t3);
        imageview13 = findViewById(R.id.imageview13);
        t7 = findViewById(R.id.t7);
        linear22 = findViewById(R.id.linear22);
        linear30 = findViewById(R.id.linear30);
        imageview10 = findViewById(R.id.imageview10);
        t4 = findViewById(R.id.t4);
        imageview14 = findViewById(R.id.imageview14);
        t8 = findViewById(R.id.t8);
        linear23 = findViewById(R.id.linear23);
        linear32 = findViewById(R.id.linear32);
        imageview11 = findViewById(R.id.imageview11);
        t5 = findViewById(R.id.t5);
        imageview15 = findViewById(R.id.imageview15);
        t9 = findViewById(R.id.t9);
        // Five preference files are opened here: "change" holds the theme choice, "recent" the
        // secure-window choice and "search" the start-with-voice choice, while "url" and "browser"
        // are written after each launch.
        theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
        web = getSharedPreferences("url", Activity.MODE_PRIVATE);
        hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
        view = getSharedPreferences("browser", Activity.MODE_PRIVATE);
        fileChooserIntent.setType("*/*");
        // With multiple selection allowed, the picker may return its URIs as ClipData rather than
        // as a single data URI.
        fileChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        voice = getSharedPreferences("search", Activity.MODE_PRIVATE);
        api = new RequestNetwork(this);

        // Returning true marks the long press as consumed, so the list does not go on to treat it
        // as a normal click.
        listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                return true;
            }
        });

        // The menu launch reuses `open`, so it still carries any ACTION_VIEW action and "a" extra
        // from an earlier browser launch; only its target class is changed here.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setClass(getApplicationContext(), BrowserMenuActivity.class);
                startActivity(open);
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if ((search.getText().toString().contains(".com") || search.getText().toString().contains(".in") || search.getText().toString().contains(".org") || search.getText().toString().contains(".gov")) && !search.getText().toString().contains(" ")){
                    open.setAction(Intent.ACTION_VIEW);
                    open.putExtra("a", _address(search.getText().toString()));
                    open.setClass(getApplicationContext(), BrowserActivity.class);
                    startActivity(open);
                    // commit writes each preference synchronously before returning, so the values
                    // are stored by the time this handler ends. The browser launch itself was
                    // queued just before.
                    web.edit().putString("a", "13").commit();
                    view.edit().putString("a", "0").commit();
                }
                else {
                    open.setAction(Intent.ACTION_VIEW);
                    // Uri.encode percent-encodes the whole text, so spaces and characters such as
                    // '&' or '#' stay inside the query value; "a b&c" becomes "a%20b%26c".
                    open.putExtra("a", "https://www.google.com/search?q=".concat(Uri.encode(search.getText().toString())));
                    open.setClass(getApplicationContext(), BrowserActivity.class);
                    startActivity(open);
                    web.edit().putString("a", "13").commit();
                    view.edit().putString("a", "0").commit();
                }
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                String _charSeqString = _charSeq.toString();
                // The menu button shows while the box is empty, as initializeLogic sets at start.
                // Any text shows the go button.
                if (_charSeqString.equals("")) {
                    menuButton.setVisibility(View.VISIBLE);
                    goButton.setVisibility(View.GONE);
                }
                else {
                    menuButton.setVisibility(View.GONE);
                    goButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {

            }

            @Override
            public void afterTextChanged(Editable _param1) {

            }
        });

        imageview17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // The free-form model suits open dictation rather than short commands, and the
                // device default locale sets the recognition language.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
                // ActivityNotFoundException is thrown when no installed app handles the
                // recognition action; the toast replaces the launch in that case.
                try {
                    startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(),
                            "There was an error",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This listener and the shortcut listeners below share one pattern, and only the URL
        // prefix differs. Each reads the current box text, so empty text opens the site's query
        // page with an empty term.
        linear26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://m.youtube.com/results?search_query=".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        linear20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://mobile.twitter.com/search?q=".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        linear21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://www.amazon.in/s?k=".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        linear28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://www.yahoo.com/search?q=".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        imageview13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {

            }
        });

        linear22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                // Here the encoded text forms a page path rather than a query value, and
                // Uri.encode escapes '/', so "a/b" becomes "a%2Fb" and stays a single path
                // segment; the same holds for the shortcut below that appends to a "public/" path.
                open.putExtra("a", "https://en.m.wikipedia.org/wiki/".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        linear30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://www.flipkart.com/search?q=".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        linear23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://m.facebook.com/public/".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        linear32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                open.setAction(Intent.ACTION_VIEW);
                open.putExtra("a", "https://www.bing.com/search?q=".concat(Uri.encode(search.getText().toString())));
                open.setClass(getApplicationContext(), BrowserActivity.class);
                startActivity(open);
                web.edit().putString("a", "13").commit();
                view.edit().putString("a", "0").commit();
            }
        });

        _api_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2) {

            }

            @Override
            public void onErrorResponse(String _param1, String _param2) {

            }
        };

        _ads_ad_listener = new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int _param1) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }
        };
    }

    private void initializeLogic() {
        // The box starts empty, so the menu button shows and the go button hides until the text
        // watcher sees input.
        menuButton.setVisibility(View.VISIBLE);
        goButton.setVisibility(View.GONE);
        // A stored "0" starts dictation as soon as the screen is set up, using the same intent as
        // the microphone button; the result arrives in onActivityResult.
        if (voice.getString("a", "").equals("0")) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),
                        "There was an error",
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Only "0" selects the dark colours; any other stored value, or none, falls to the light
        // branch. Each branch calls its theme helper for the bars and search box, then sets the
        // text colours itself.
        if (theme.getString("a", "").equals("0")) {
            linear2.setBackgroundColor(0xFF161823);
            margin.setBackgroundColor(0xFF263238);
            linear15.setBackgroundColor(0xFF161823);
            _DarkTheme();
            search.setHintTextColor(0xFFE0E0E0);
            search.setTextColor(0xFFF5F5F5);
            t4.setTextColor(0xFFF5F5F5);
            t3.setTextColor(0xFFF5F5F5);
            t6.setTextColor(0xFFF5F5F5);
            t5.setTextColor(0xFFF5F5F5);
            t6.setTextColor(0xFFF5F5F5);
            t7.setTextColor(0xFFF5F5F5);
            t8.setTextColor(0xFFF5F5F5);
            t9.setTextColor(0xFFF5F5F5);
            t1.setTextColor(0xFFF5F5F5);
        }
        else {
            linear2.setBackgroundColor(0xFF1565C0);
            margin.setBackgroundColor(0xFFFFFFFF);
            linear15.setBackgroundColor(0xFFFFFFFF);
            _LightTheme();
            search.setHintTextColor(0xFF546E7A);
            search.setTextColor(0xFF212121);
            t3.setTextColor(0xFF263238);
            t4.setTextColor(0xFF263238);
            t5.setTextColor(0xFF263238);
            t6.setTextColor(0xFF263238);
            t7.setTextColor(0xFF263238);
            t8.setTextColor(0xFF263238);
            t9.setTextColor(0xFF263238);
            t1.setTextColor(0xFF263238);
        }
        // FLAG_SECURE keeps the window content out of screenshots and recent-apps previews.
        if (hide.getString("a", "").equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Installs the keyboard action listener, so the keyboard's action key launches the same
        // way as the go button.
        _Search("");
    }

    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
        switch (_requestCode) {
            case REQ_CODE_SPEECH_INPUT : {
                if (_resultCode == RESULT_OK && _data != null) {
                    ArrayList<String> result = _data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Recognisers order EXTRA_RESULTS with the most likely match first. Setting
                    // the text also fires the text watcher, which swaps the menu button for the go
                    // button.
                    search.setText(result.get(0));
                    // Spoken input is treated as an address only when it contains ".com" and no
                    // space. The go button also accepts ".in", ".org" and ".gov".
                    if (search.getText().toString().contains(".com") && !search.getText().toString().contains(" ")){
                        open.setAction(Intent.ACTION_VIEW);
                        open.putExtra("a", _address(search.getText().toString()));
                        open.setClass(getApplicationContext(), BrowserActivity.class);
                        startActivity(open);
                        web.edit().putString("a", "13").commit();
                        view.edit().putString("a", "0").commit();
                    }
                    else {
                        open.setAction(Intent.ACTION_VIEW);
                        open.putExtra("a", "https://www.google.com/search?q=".concat(Uri.encode(search.getText().toString())));
                        open.setClass(getApplicationContext(), BrowserActivity.class);
                        startActivity(open);
                        web.edit().putString("a", "13").commit();
                        view.edit().putString("a", "0").commit();
                    }
                }
                break;
            }
            // The picker returns several items through getClipData, each converted in turn. When
            // getClipData is null, the single URI from getData is converted instead.
            case REQ_CD_F: {
                if (_resultCode == Activity.RESULT_OK) {
                    ArrayList<String> _filePath = new ArrayList<>();
                    if (_data != null) {
                        if (_data.getClipData() != null) {
                            for(int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
                                ClipData.Item _item = _data.getClipData().getItemAt(_index);
                                _filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
                            }
                        }
                        else {
                            _filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preference is read again at each pause, so a "0" stored after setup still marks the
        // window secure before it leaves the screen.
        if (hide.getString("a", "").equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void _LightTheme() {
        // The translucent-status flag must be cleared and the bar-background flag added for
        // setStatusBarColor to take effect. The SDK check skips these calls on KitKat and older.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
              window.setStatusBarColor(Color.parseColor("#1565C0"));
                           }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
              // In the light theme the navigation bar is white while the status bar keeps the blue
              // used by the top strip in initializeLogic.
              window.setNavigationBarColor(Color.parseColor("#FFFFFF"));
                           }
        GradientDrawable searchBoxShape = new GradientDrawable();
         
          searchBoxShape.setColor(Color.parseColor("#FFFFFF")); 
          // setCornerRadius takes raw pixels, not dp, so the rounding looks stronger on
          // low-density screens than on high-density ones.
          searchBoxShape.setCornerRadius(80);
                     linear5.setBackground(searchBoxShape); 
            // SRC_IN keeps the icon's own alpha shape and replaces its colour, tinting the
            // microphone icon to match the box.
            imageview17.getDrawable().setColorFilter(Color.parseColor("#616161"), PorterDuff.Mode.SRC_IN);
        }
    
    
    /**
     * Mirrors _LightTheme step for step with dark values. Here the status and navigation bars get
     * the same colour, matching the top strip set in initializeLogic.
     */
    private void _DarkTheme() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
              window.setStatusBarColor(Color.parseColor("#161823"));
                           }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
              window.setNavigationBarColor(Color.parseColor("#161823"));
                           }
        GradientDrawable searchBoxShape = new GradientDrawable();
         
          searchBoxShape.setColor(Color.parseColor("#263238")); 
          searchBoxShape.setCornerRadius(80);
                     linear5.setBackground(searchBoxShape); 
            imageview17.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
        }
    
    
    private void _IME() {
    }
    
    
    private void _extra() {
    }
    
    
    /**
     * An address that names its scheme is opened as typed; any other gets "https://" and, unless
     * it starts with it already, "www.".
     */
    private String _address(final String _text) {
        if (URLUtil.isNetworkUrl(_text)) {
            return _text;
        }
        return "https://".concat(_text.startsWith("www.") ? _text : "www.".concat(_text));
    }
    
    
    private void _Search(final String _colr) {
        // Any editor action fires this, whether the soft keyboard's action key or a hardware Enter
        // that reaches the listener, and the keyboard is hidden before the launch.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView _param1, int _param2, KeyEvent _param3) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                // The same text opens the same site as the go button.
                if ((search.getText().toString().contains(".com") || search.getText().toString().contains(".in") || search.getText().toString().contains(".org") || search.getText().toString().contains(".gov")) && !search.getText().toString().contains(" ")){
                    open.setAction(Intent.ACTION_VIEW);
                    open.putExtra("a", _address(search.getText().toString()));
                    open.setClass(getApplicationContext(), BrowserActivity.class);
                    startActivity(open);
                    web.edit().putString("a", "13").commit();
                    view.edit().putString("a", "0").commit();
                }
                else {
                    open.setAction(Intent.ACTION_VIEW);
                    open.putExtra("a", "https://www.google.com/search?q=".concat(Uri.encode(search.getText().toString())));
                    open.setClass(getApplicationContext(), BrowserActivity.class);
                    startActivity(open);
                    web.edit().putString("a", "13").commit();
                    view.edit().putString("a", "0").commit();
                }
                // Returning true tells the text box the action was handled, so its default action
                // behaviour does not also run.
                return true;
            }
        });
    }
    
    
    @Deprecated
    public void showMessage(String _s) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }
    
    @Deprecated
    public int getLocationX(View _v) {
        int _location[] = new int[2];
        // getLocationInWindow gives coordinates relative to this window, not the whole screen;
        // index 0 is x.
        _v.getLocationInWindow(_location);
        return _location[0];
    }
    
    @Deprecated
    public int getLocationY(View _v) {
        int _location[] = new int[2];
        // Index 1 of the same window-relative pair is y.
        _v.getLocationInWindow(_location);
        return _location[1];
    }
    
    @Deprecated
    public int getRandom(int _min, int _max) {
        Random random = new Random();
        // Both ends are inclusive. For min 3 and max 5, nextInt(3) yields 0 to 2 and the sum
        // yields 3 to 5. If max is below min, or _max - _min + 1 overflows to zero or a negative
        // number, nextInt throws IllegalArgumentException.
        return random.nextInt(_max - _min + 1) + _min;
    }
    
    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        // The framework returns null here when the list has no choice mode. The array can also
        // hold positions whose value is false after being unchecked, which the loop below skips.
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }
    
    @Deprecated
    public float getDip(int _input) {
        // Converts dp to pixels with the current display density; 16 dp at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }
    
    @Deprecated
    public int getDisplayWidthPixels() {
        // Reflects the current orientation, so the width and height values swap when the device
        // rotates.
        return getResources().getDisplayMetrics().widthPixels;
    }
    
    @Deprecated
    public int getDisplayHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
