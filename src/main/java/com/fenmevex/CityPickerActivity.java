/*
 * Lets the user pick a city or district and returns the choice to the calling activity as a
 * result. onCreate asks for location permission, reads optional "cityZoon" and "city" extras and
 * starts loadDataTask, which reads three JSON files off the UI thread and then, on the UI thread,
 * builds the city list, the recent and hot lists, the views and a one-shot AMap location request.
 * A tap on a city, a district or a search result ends in one of the backWithData methods. Those
 * methods save the city name to history and return a JSON string under "result" plus serialized
 * "cityZoon" and "city" objects. area_first supplies provinces keyed by a city's parent id, and
 * area_three supplies the districts.
 */
package com.fenmevex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baselibrary.manager.LoadingManager;
import com.baselibrary.utils.PermissionUtils;
import com.baselibrary.utils.WebFileUtils;
import com.fenmevex.adapter.CityListAdapter;
import com.fenmevex.adapter.ResultListAdapter;
import com.fenmevex.model.AreaEntity;
import com.fenmevex.model.City;
import com.fenmevex.model.CityZoon;
import com.fenmevex.model.Provincial;
import com.fenmevex.model.ZoonsEntity;
import com.fenmevex.utils.PinyinUtils;
import com.fenmevex.utils.Utils;
import com.fenmevex.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerActivity extends CheckPermissionsActivity implements View.OnClickListener {

    private static final String TAG = "CityPickerActivity";
    private ListView mListView;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private SideLetterBar mLetterBar;
    private EditText searchBox;
    private ImageView clearBtn;
    private ListView mResultListView;
    private TextView cancelBtn;
    private ViewGroup emptyView;

    /**
     * Request code passed to the permission request; onRequestPermissionsResult reacts only to
     * this value.
     */
    private static final int LOCATION_REQUEST_CODE = 100;

    /**
     * Filled once by getStringjson in section order; search, the recent list, the hot list and
     * location matching all scan this list.
     */
    private List<City> mAllCities = new ArrayList<>();
    private List<City> mRecentlyCities = new ArrayList<>();
    private List<City> mHotDoorCities = new ArrayList<>();
    /**
     * Replaced by each non-empty search and set to null when the search is cleared.
     */
    private List<City> mResultCities = new ArrayList<>();
    /**
     * Starts as an empty City; on a successful fix it is renamed, then replaced by the matching
     * entry from mAllCities.
     */
    private City localtionCity = new City();
    /**
     * Read from the intent extras in onCreate and null when absent; when set, location results do
     * not replace the district data shown for it.
     */
    private City mCurrentCity;
    private CityZoon mCurrentCityZoon;
    /**
     * District from the last successful location fix, null until then; backWithData(City) prefers
     * a district with this name whichever city is chosen.
     */
    private String district;
    /**
     * Raw JSON texts set in loadDataTask.doInBackground and null before it finishes; every parse
     * helper reads them again on each call.
     */
    String area_first;
    String area_second;
    String area_three;
    private String cityJson = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);
        // The permission request starts before the data loads. A grant after loading starts
        // location through onRequestPermissionsResult; before that, onPostExecute starts it.
        checkPermissionsAll(PermissionUtils.LOCATION, LOCATION_REQUEST_CODE);

        mCurrentCityZoon = (CityZoon) getIntent().getSerializableExtra("cityZoon");
        mCurrentCity = (City) getIntent().getSerializableExtra("city");
        if (mCurrentCity != null) {
            Log.e(TAG, "onCreate: " + mCurrentCity.getName());
        }
        // All list and view setup waits for this task's onPostExecute, so the views stay unbound
        // until the files are read.
        new loadDataTask().execute();
    }

    /**
     * 解析全国城市的json，按字母顺序存入mAllCities
     *
     * @param json
     */
    public void getStringjson(String json) {
        // Parsing failures leave this list empty, so mAllCities also stays empty.
        List<City> cities = new ArrayList<>();
        String[] mSections = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        try {
            AreaEntity areaEntity = AreaEntity.getInstanceFromJson(new JSONObject(json));
            cities.addAll(areaEntity.cities);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The outer loop over sections groups cities by first letter and keeps their input order
        // inside each group. For example, a city whose getFirstLetter result is "B" is appended
        // after every city that returned "A". A city that matches no section string is left out.
        // The method appends to mAllCities and does not clear it first.
        for (int i = 0; i < mSections.length; i++) {
            for (int j = 0; j < cities.size(); j++) {
                if (mSections[i].equals(PinyinUtils.getFirstLetter(cities.get(j).getPinyin()))) {
                    City city = cities.get(j);
                    mAllCities.add(city);
                }
            }
        }
    }


    /**
     * For a String this returns true when it is null, empty or the literal text "null". Other
     * object types count as blank only when null or equal to one of those strings by their own
     * equals.
     */
    public static boolean isBlank(Object obj) {
        if (obj == null || obj.equals("") || obj.equals("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates a fresh client for each call. In once-location mode a single result reaches
     * locationListener.
     */
    private void initLocation() {
        Log.i(TAG, "initLocation: ");
        //初始化client
        mLocationOption = new AMapLocationClientOption();
        // Destroying the previous client first stops repeated Locate taps from leaving several
        // clients running.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mlocationClient.setLocationListener(locationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Must run after getStringjson, because the history and hot names are matched only against
     * mAllCities.
     */
    private void initData() {
        String[] cities = WebFileUtils.getHistoryList(this);
        // History is read from the last entry to the first, so the last stored name shows first.
        // Every city with a matching name is added, and a name with no match is skipped.
        for (int i = cities.length - 1; i >= 0; i--) {
            for (int j = 0; j < mAllCities.size(); j++) {
                City city = mAllCities.get(j);

                if (city.getName().equals(cities[i])) {
                    mRecentlyCities.add(city);
                }
            }

        }
        String[] hotCities = {"北京", "上海", "广州", "深圳", "武汉", "天津", "西安", "南京", "杭州", "成都", "重庆"};
        // Hot cities keep the order of the array above, and names missing from mAllCities are
        // dropped.
        for (int i = 0; i < hotCities.length; i++) {
            for (int j = 0; j < mAllCities.size(); j++) {
                City city = mAllCities.get(j);
                if (city.getName().equals(hotCities[i])) {
                    mHotDoorCities.add(city);
                }
            }
        }
        mCityAdapter = new CityListAdapter(this, mAllCities, mRecentlyCities, mHotDoorCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityZoonClick(CityZoon cityZoon, City city) {
                backWithData(cityZoon, city);
            }

            @Override
            public void onCityClick(City city) {
                backWithData(city);
            }

            @Override
            public void onLocateClick() {
                // checkPermissionsAll returns false when it has just asked for permission. In that
                // case location starts from onRequestPermissionsResult on a grant, not here.
                boolean isSucess = checkPermissionsAll(PermissionUtils.LOCATION, LOCATION_REQUEST_CODE);
                if (isSucess) {
                    mCityAdapter.updateLocateState(CityListAdapter.LOCATING, null);
                    initLocation();
                }
            }
        });
        // Starts with no data; changeData fills it after a search with matches.
        mResultAdapter = new ResultListAdapter(this, null);
    }

    /**
     * Depends on initData having created mCityAdapter. When a city came in through the intent, its
     * district list is built and shown at once.
     */
    private void initView() {
        mListView = findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);
        if (mCurrentCity != null) {
            Provincial mProvincial = getProvincialjson(area_first, mCurrentCity);
            List<CityZoon> mcityZoon = getCityZoonjson(area_three, mCurrentCity, mProvincial);
            mCityAdapter.setCityZoonData(mcityZoon, mCurrentCity);
        }
        TextView tvLetterOverlay = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(tvLetterOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter converts the letter to a list position, and the list scrolls so that
                // row is at the top.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        searchBox = findViewById(R.id.et_search);
        // The watcher uses clearBtn, emptyView and mResultListView, which are assigned further
        // down. This works because text changes can only fire after this method has returned.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    // searchCity never returns null. The null check also covers the value that the
                    // clear button stores.
                    mResultCities = searchCity(keyword);
                    if (mResultCities == null || mResultCities.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(mResultCities);
                    }
                }
            }
        });
        emptyView = findViewById(R.id.empty_view);
        mResultListView = findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions come from the result list, so getItem returns a copy made by
                // searchCity.
                City city = mResultAdapter.getItem(i);
                backWithData(city);
            }
        });

        clearBtn = findViewById(R.id.iv_search_clear);
        cancelBtn = findViewById(R.id.tv_search_cancel);
        clearBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * 返回结果（无具体地区选择）
     *
     * @param city 选中的城市
     */
    private void backWithData(City city) {
        Log.i(TAG, "backWithData: city " + city.name);
        Log.i(TAG, "backWithData: district " + district);
        Provincial mProvincial = getProvincialjson(area_first, city);
        List<CityZoon> mcityZoon = getCityZoonjson(area_three, city, mProvincial);
        Intent data = new Intent();
        CityZoon cityZoon;
        try {
            JSONObject jsonObject = new JSONObject();
            // With no districts, nothing is saved to history and the result carries no extras.
            if (mcityZoon != null && mcityZoon.size() > 0) {
                String cityName = city.getName();
                WebFileUtils.save(CityPickerActivity.this, cityName);
                cityZoon = mcityZoon.get(0);
                for (int i = 0; i < mcityZoon.size(); i++) {
                    if (mcityZoon.get(i).name.equals(district)) {
                        cityZoon = mcityZoon.get(i);
                        break;
                    }
                }
                // Province, city and district ids and names all come from the chosen CityZoon; the
                // receiver reads them under these six keys.
                jsonObject.put("proId", cityZoon.getProvincialId());
                jsonObject.put("proName", cityZoon.getProvincialName());
                jsonObject.put("cityId", cityZoon.getParentId());
                jsonObject.put("cityName", cityZoon.getParentName());
                jsonObject.put("areaId", cityZoon.getId());
                jsonObject.put("areaName", cityZoon.getName());
                data.putExtra("result", jsonObject.toString());
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityZoon", cityZoon);
                bundle.putSerializable("city", city);

                data.putExtras(bundle);
            }
            // RESULT_OK is set whether or not extras were added.
            setResult(RESULT_OK, data);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Used when a district row is tapped directly. History is always saved, and the same six keys
     * and two serialized objects are returned.
     */
    private void backWithData(CityZoon cityZoon, City city) {
        Log.i(TAG, "backWithData: city " + city.name);
        Log.i(TAG, "backWithData: cityZoon " + cityZoon.name);

        Intent data = new Intent();
        try {
            JSONObject jsonObject = new JSONObject();
            Log.e(TAG, "backWithData: city" + city.getName());
            WebFileUtils.save(CityPickerActivity.this, city.getName());
            jsonObject.put("proId", cityZoon.getProvincialId());
            jsonObject.put("proName", cityZoon.getProvincialName());
            jsonObject.put("cityId", cityZoon.getParentId());
            jsonObject.put("cityName", cityZoon.getParentName());
            jsonObject.put("areaId", cityZoon.getId());
            jsonObject.put("areaName", cityZoon.getName());
            data.putExtra("result", jsonObject.toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable("cityZoon", cityZoon);
            bundle.putSerializable("city", city);

            data.putExtras(bundle);
            Log.e(TAG, "backWithData: CityZoon" + cityZoon.getName());
            setResult(RESULT_OK, data);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaced by each initLocation call and released in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 声明定位回调监听器
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            Log.i(TAG, "onLocationChanged: ");
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    Log.i(TAG, "onLocationChanged: result " + Utils.getLocationStr(amapLocation));
                    //可在其中解析amapLocation获取相应内容。
                    localtionCity.setName(amapLocation.getCity());
                    district = amapLocation.getDistrict();
                    String cityName = amapLocation.getCity().replace("市", "");
                    Log.e(TAG, "onLocationChanged: cityName" + cityName);
                    for (int i = 0; i < mAllCities.size(); i++) {
                        City city = mAllCities.get(i);
                        if (city.getName().equals("北京")) {
                            Log.e(TAG, "onLocationChanged: 北京");
                        }
                        if (city.getName().equals(cityName)) {

                            Provincial mProvincial = getProvincialjson(area_first, city);
                            Log.e(TAG, "onLocationChanged: mProvincial" + mProvincial.getName());
                            // District data is rebuilt only when no city came in through the
                            // intent, so a caller's city keeps its districts on screen.
                            if (mCurrentCity == null) {
                                List<CityZoon> mcityZoon = getCityZoonjson(area_three, city, mProvincial);
                                mCityAdapter.setCityZoonData(mcityZoon, city);

                            }
                            localtionCity = city;
                            // 888: 定位成功
                            mCityAdapter.updateLocateState(CityListAdapter.SUCCESS, localtionCity);
                            // Returns after the first matching name. When no city matches, the
                            // locate state is left unchanged.
                            return;
                        }
                    }

                } else {
                    // 666: 定位失败
                    mCityAdapter.updateLocateState(CityListAdapter.FAILED, null);
                }
            } else {
                // A null location is treated the same as a failed one.
                mCityAdapter.updateLocateState(CityListAdapter.FAILED, null);
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search_clear) {
            // Clearing the text also triggers afterTextChanged with an empty keyword, which hides
            // the same views.
            searchBox.setText("");
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
            mResultCities = null;
        } else if (id == R.id.tv_search_cancel) {
            // Finishing without setResult leaves the result as RESULT_CANCELED for the caller.
            finish();
        }
    }

    /**
     * @param keyword
     * @return List<City>
     * @Description 遍历mAllCities, 获取以keyword开头的城市存入result中
     */
    public List<City> searchCity(final String keyword) {
        List<City> result = new ArrayList<>();
        for (City city : mAllCities) {
            if (city.getName().startsWith(keyword)) {
                result.add(new City(city.getId(), city.getName(), city.getPinyin(), city.getType(), city.getParentId()));
            }
        }
        return result;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground reads the files on a
     * worker thread.
     */
    class loadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            LoadingManager.showLoadingDialog(CityPickerActivity.this, "正在加载数据");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            area_first = WebFileUtils.getJson("area_first.json", CityPickerActivity.this);
            area_second = WebFileUtils.getJson("area_second.json", CityPickerActivity.this);
            area_three = WebFileUtils.getJson("area_three.json", CityPickerActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.e(TAG, "getStringjson: " + area_second.toString());
            if (isBlank(area_second)) {
                finish();
            }
            // The order matters: getStringjson fills mAllCities, initData builds the adapter from
            // it, initView binds the adapter, and only then can location results update it.
            getStringjson(area_second);
            initData();
            initView();
            initLocation();
            LoadingManager.hideLoadingDialog(CityPickerActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        // Destroys the location client so no callback reaches the adapter after the activity is
        // gone.
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true at once. Otherwise, if
     * any permission is missing, it starts a request and returns false, and the answer arrives in
     * onRequestPermissionsResult with the given code.
     */
    public boolean checkPermissionsAll(String permissions, int code) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (!PermissionUtils.checkPermissionAllGranted(this, permissions)) {
            PermissionUtils.requestPermissions(this, permissions, code);
            return false;
        }
        return true;
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionsResult: " + requestCode);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Before the data has loaded, onPostExecute starts location instead.
                if (mCityAdapter != null) {
                    initLocation();
                }
                Log.i(TAG, "onRequestPermissionsResult: 1 ");
            } else {
                Log.i(TAG, "onRequestPermissionsResult: 2 ");
            }
        }
    }

    /**
     * 解析json为实体类，并获取对应的一级地址
     *
     * @param json
     * @param city
     */
    public Provincial getProvincialjson(String json, City city) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject provincialObject = jsonObject.optJSONObject(city.getParentId());
        Log.e(TAG, "getProvincialjson: " + city.getParentId());
        Provincial provincial = Provincial.getInstanceFromJson(provincialObject);
        return provincial;
    }

    /**
     * 解析json为实体类，并获取对应的三级地址
     *
     * @param json
     * @param city
     * @param provincial
     */
    public List<CityZoon> getCityZoonjson(String json, City city, Provincial provincial) {
        List<CityZoon> cityZoons = new ArrayList<>();
        try {
            ZoonsEntity zoonsEntity = ZoonsEntity.getInstanceFromJson(new JSONObject(json), city, provincial);
            cityZoons.addAll(zoonsEntity.cityZoons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityZoons;
    }

}
