/*
 * Shows the device position from two independent sources side by side. The fused location client
 * feeds locationCallback, which fills the device_* views, reverse-geocodes the fix and places or
 * moves a single marker on the map. LocationManager network and GPS updates arrive in
 * onLocationChanged and fill only the gps_* views, with no map work. Nothing starts until the map
 * is ready: onCreate binds views and clients and asks for the map, then onMapReady stores mMap and
 * starts both update streams if a location permission is held, or else onRequestPermissionsResult
 * starts them after the user answers. Every raw and geocoded value is also written to a log file
 * through SaveFileUtil, and onDestroy unregisters both streams.
 */
package com.renvevan.rentcarapplication.view.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.renvevan.rentcarapplication.R
import com.renvevan.rentcarapplication.model.utils.CLLog
import com.renvevan.rentcarapplication.model.utils.SaveFileUtil
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as its own OnMapReadyCallback and LocationListener, so getMapAsync(this) and
 * requestLocationUpdates(..., this) route back into onMapReady and onLocationChanged of this same
 * instance.
 */
class GoogleLocationActivity : AppCompatActivity(), OnMapReadyCallback, LocationListener {
    lateinit var mapFragment: SupportMapFragment
    /**
     * Assigned only in onMapReady. locationCallback reads it, which holds because fused updates
     * are started only from onMapReady or from a permission answer to the dialog that onMapReady
     * raised.
     */
    lateinit var mMap : GoogleMap
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationManager:LocationManager
    /**
     * Coordinates from the fused client. After a successful reverse geocode they are replaced by
     * the address's own coordinates, and those replaced values are what the marker uses.
     */
    private var deviceLatitude: Double = 0.0
    private var deviceLongitude:Double = 0.0
    /**
     * Set from onLocationChanged and then overwritten by the geocoded address coordinates; within
     * this class they are read only inside that method.
     */
    private var gpsLatitude:Double = 0.0  //gps緯經度
    private var gpsLongitude:Double = 0.0 //gps緯經度

    /**
     * Request code given to requestPermissions; onRequestPermissionsResult acts only on answers
     * that carry it.
     */
    private val PERMISSION_CODE: Int = 4
    /**
     * Camera target used only when a fused result carries no last location.
     */
    private val defaultLocation: LatLng = LatLng(24.1814228, 120.5986758) //初始位置
    /**
     * Null until the first geocoded fused fix. That fix creates the marker and centres the camera;
     * later fixes only reposition the marker, so the camera does not follow them.
     */
    private var userMarker: Marker? = null
    /**
     * Map zoom level, converted to Float where newLatLngZoom is called.
     */
    private val DEFAULT_ZOOM = 16
    lateinit var device_latitude : TextView
    lateinit var device_longitude : TextView
    lateinit var device_geocoder_latitude : TextView
    lateinit var device_geocoder_longitude : TextView
    lateinit var device_geocoder_addstr : TextView
    lateinit var gps_latitude : TextView
    lateinit var gps_longitude : TextView
    lateinit var gps_geocoder_latitude : TextView
    lateinit var gps_geocoder_longitude : TextView
    lateinit var gps_geocoder_addstr : TextView
    lateinit var img_back : ImageView
    /**
     * Latest location from the fused client. It is null when a result carries none, which sends
     * the callback to the default-location branch.
     */
    private var lastKnownLocation: Location? = null

    /**
     * Receives fused updates every 30 s on the looper passed in startLocationUpdates. Each fix is
     * shown raw, reverse-geocoded, shown again as address coordinates and text, logged field by
     * field, and finally used for the marker.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            lastKnownLocation = locationResult.lastLocation
            if (lastKnownLocation != null) {
                deviceLatitude = lastKnownLocation!!.latitude
                deviceLongitude = lastKnownLocation!!.longitude

                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度]${deviceLatitude}",
                    contentResolver
                )
                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度]${deviceLongitude}",
                    contentResolver
                )
                CLLog.logD("GoogleLocationActivity[Google定位地址经纬度]${deviceLatitude}")
                CLLog.logD("GoogleLocationActivity[Google定位地址经纬度]${deviceLongitude}")
                device_latitude.setText(deviceLatitude.toString())
                device_longitude.setText(deviceLongitude.toString())
                // The Taiwan locale sets the language of the returned address text.
                // getFromLocation runs synchronously on the thread delivering the callback, and
                // maxResults 1 yields at most one address.
                val coder = Geocoder(this@GoogleLocationActivity, Locale.TAIWAN)
                var results: List<Address>? = null
                try {
                    results = coder.getFromLocation(deviceLatitude, deviceLongitude, 1)
                    results?.let {
                        if (it.isNotEmpty()) {
                            if (results!![0]!=null) {
                                CLLog.logD("GoogleLocationActivity" + "Google定位地址转换" + results[0])
                                val result = results.get(0)
                                // Replaces the raw fix with the geocoded address's coordinates, so
                                // the marker below sits on the address point rather than on the
                                // raw fix.
                                deviceLatitude = result.latitude
                                deviceLongitude = result.longitude

                                device_geocoder_latitude.setText(result.latitude.toString())
                                device_geocoder_longitude.setText(result.longitude.toString())
                                val adminArea = result.subAdminArea
                                val city = result.locality
                                val district = result.subLocality
                                val street = result.thoroughfare
                                val subStreet = result.subThoroughfare
                                val featureName = result.featureName

                                val startAddress = if (TextUtils.isEmpty(adminArea) == false && TextUtils.isEmpty(city) == false && TextUtils.isEmpty(district) == false && TextUtils.isEmpty(street) == false && TextUtils.isEmpty(subStreet) == false && TextUtils.isEmpty(featureName) == false) {
                                    adminArea+city+district+street+subStreet+featureName
                                } else {
                                    result.getAddressLine(0).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                                }
                                device_geocoder_addstr.setText(startAddress)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getFeatureName]"+result.featureName,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getLatitude]"+result.latitude,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getLongitude]"+result.longitude,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getAddressLine]"+result.getAddressLine(0).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getFeatureName]"+result.featureName,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getAdminArea]"+result.adminArea,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getCountryCode]"+result.countryCode,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getCountryName]"+result.countryName,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getLocality]"+result.locality,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getPhone]"+result.phone,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getPostalCode]"+result.postalCode,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getPremises]"+result.premises,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getSubAdminArea]"+result.subAdminArea,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getSubLocality]"+result.subLocality,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getSubThoroughfare]"+result.subThoroughfare,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getThoroughfare]"+result.thoroughfare,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getLocale]"+result.locale,contentResolver)
                                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][getUrl]"+result.url,contentResolver)

                                // The marker title is the address text built above, fixed at
                                // creation; setPosition on later fixes does not update it.
                                val userLongLat = LatLng(deviceLatitude, deviceLongitude)
                                if (userMarker == null) {
                                    val basicRedDotMarker =
                                        BitmapDescriptorFactory.fromResource(R.drawable.ic_user_dest)
                                    userMarker = mMap.addMarker(
                                        MarkerOptions()
                                            .position(userLongLat)
                                            .title(startAddress)
                                            .icon(basicRedDotMarker)
                                    )
                                    // Runs only together with marker creation, so the camera
                                    // centres once at DEFAULT_ZOOM and later fixes leave the
                                    // user's panning alone.
                                    mMap.moveCamera(
                                        CameraUpdateFactory.newLatLngZoom(
                                            userLongLat,
                                            DEFAULT_ZOOM.toFloat()
                                        )
                                    )
                                } else {
                                    userMarker!!.setPosition(userLongLat)
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    // A geocoder IOException leaves the raw coordinates in the device views and
                    // does not touch the marker; only a failure line is logged.
                    e.printStackTrace()
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][經緯度解析失敗]",contentResolver)
                }
            } else {
                //Default map location
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        defaultLocation,
                        DEFAULT_ZOOM.toFloat()
                    )
                )
                // Reached when the result has no location: the camera falls back to
                // defaultLocation, the my-location button is turned off and no marker is created.
                mMap.uiSettings.isMyLocationButtonEnabled = false
                SaveFileUtil.writeLogFile("[GoogleLocationActivity][Google定位地址经纬度][定位失敗]",contentResolver)
            }
        }
    }
    /**
     * Binds every view and both location clients before any update can arrive, since updates start
     * only from onMapReady or the permission result, and both of these follow onCreate. The
     * callbacks write straight into these views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_location)
        mapFragment = getSupportFragmentManager().findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady, so mMap must not be touched before that callback.
        mapFragment.getMapAsync(this)

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        device_latitude = findViewById<TextView>(R.id.device_latitude)
        device_longitude = findViewById<TextView>(R.id.device_longitude)
        device_geocoder_latitude = findViewById<TextView>(R.id.device_geocoder_latitude)
        device_geocoder_longitude = findViewById<TextView>(R.id.device_geocoder_longitude)
        device_geocoder_addstr = findViewById<TextView>(R.id.device_geocoder_addstr)
        gps_latitude = findViewById<TextView>(R.id.gps_latitude)
        gps_longitude = findViewById<TextView>(R.id.gps_longitude)
        gps_geocoder_latitude = findViewById<TextView>(R.id.gps_geocoder_latitude)
        gps_geocoder_longitude = findViewById<TextView>(R.id.gps_geocoder_longitude)
        gps_geocoder_addstr = findViewById<TextView>(R.id.gps_geocoder_addstr)
        img_back = findViewById<ImageView>(R.id.img_back)
        // Finishing leads to onDestroy, which unregisters both location streams.
        img_back.setOnClickListener {
            finish()
        }
    }

    /**
     * Turns off the built-in my-location layer and the map toolbar, leaving the custom marker as
     * the only position display. When no location permission is held, the check raises the dialog
     * and returns false, so the streams start later from onRequestPermissionsResult.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        mMap.setMyLocationEnabled(false)
        mMap.uiSettings.isMapToolbarEnabled = false
        if (checkLocationPermissionGranted()) {
            startLocationUpdates()
            requestLocation()
        }
    }

    /**
     * Registers this activity with LocationManager: the network provider always, and the GPS
     * provider only when fine permission is granted. Both use a 30 000 ms interval and a minimum
     * distance of 0, so updates come on time even without movement. Both providers call the same
     * onLocationChanged, so the gps_* views show whichever provider reported last. The
     * isInitialized guard skips registration if onCreate has not yet created the manager.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (this::locationManager.isInitialized) {
            //30秒1筆定位
            locationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                30 * 1000L,
                0f,
                this
            )
            //30秒1筆定位
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    30 * 1000L,
                    0f,
                    this
                )
            }
        }
    }

    /**
     * Returns true when either coarse or fine permission is granted. Only when both are missing
     * does it request both with PERMISSION_CODE and return false, leaving the start of updates to
     * onRequestPermissionsResult.
     */
    private fun checkLocationPermissionGranted(): Boolean {
        var isGranted = true
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSION_CODE
            )
            isGranted = false
        }
        return isGranted
    }

    /**
     * Asks for high-accuracy fixes with both interval and fastest interval at 30 000 ms.
     * Looper.myLooper() is the caller's looper; both callers run on the main thread, so
     * locationCallback runs there too and may update views and the map directly.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val locationRequest = LocationRequest()
            .setInterval(TimeUnit.SECONDS.toMillis(30))
            .setFastestInterval(TimeUnit.SECONDS.toMillis(30))
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient!!.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }
    }

    /**
     * Removal works by identity, so it must pass the same locationCallback object that
     * startLocationUpdates registered.
     */
    private fun stopLocationUpdates() {
        fusedLocationProviderClient!!.removeLocationUpdates(locationCallback)
    }

    /**
     * Unregisters the fused callback and the LocationManager listener, so neither calls back into
     * views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
        //gps監聽移除
        locationManager!!.removeUpdates(this)
    }

    /**
     * Starts both streams when any entry in the answer was granted. If only coarse permission was
     * granted, requestLocation registers the network provider but skips GPS, while the fused
     * request is still made.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // a cancelled request delivers empty result arrays
        if (requestCode == PERMISSION_CODE && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            startLocationUpdates()
            requestLocation()
        }
    }

    /**
     * Called by the network or GPS provider registered in requestLocation. It follows the same
     * show, geocode and log path as locationCallback, but never touches the map or the marker.
     */
    override fun onLocationChanged(location: Location) {
        gpsLatitude = location.latitude //取得緯度座標
        gpsLongitude = location.longitude //取得經度座標

        SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][定位地址经纬度]${gpsLatitude}",contentResolver)
        SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][定位地址经纬度]${gpsLongitude}",contentResolver)
        CLLog.logD("GoogleLocationActivity[GPS定位地址经纬度][定位地址经纬度]${gpsLatitude}")
        CLLog.logD("GoogleLocationActivity[GPS定位地址经纬度][定位地址经纬度]${gpsLongitude}")
        gps_latitude.text = gpsLatitude.toString()
        gps_longitude.text = gpsLongitude.toString()
        val coder = Geocoder(this, Locale.TAIWAN)
        var results: List<Address>? = null
        try {
            results = coder.getFromLocation(gpsLatitude, gpsLongitude, 1)
            if (results != null && results.isNotEmpty()) {
                if (results[0] != null) {
                    val result = results[0]
                    // The geocoded coordinates overwrite the provider's fix, so the gps fields end
                    // up holding the address point.
                    gpsLatitude = result.latitude
                    gpsLongitude = result.longitude
                    Log.d("GoogleLocationActivity","GPS定位地址转换$result")
                    gps_geocoder_latitude.text = result.latitude.toString()
                    gps_geocoder_longitude.text = result.longitude.toString()
                    val adminArea = result.subAdminArea
                    val city = result.locality
                    val district = result.subLocality
                    val street = result.thoroughfare
                    val subStreet = result.subThoroughfare
                    val featureName = result.featureName

                    val startAddress = if (TextUtils.isEmpty(adminArea) == false && TextUtils.isEmpty(city) == false && TextUtils.isEmpty(district) == false && TextUtils.isEmpty(street) == false && TextUtils.isEmpty(subStreet) == false && TextUtils.isEmpty(featureName) == false) {
                        adminArea + city + district + street + subStreet + featureName
                    } else {
                        result.getAddressLine(0).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    }
                    gps_geocoder_addstr.text = startAddress

                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getFeatureName]"+result.featureName,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getLatitude]"+result.latitude,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getLongitude]"+result.longitude,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getAddressLine]"+result.getAddressLine(0).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getFeatureName]"+result.featureName,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getAdminArea]"+result.adminArea,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getCountryCode]"+result.countryCode,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getCountryName]"+result.countryName,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getLocality]"+result.locality,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getPhone]"+result.phone,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getPostalCode]"+result.postalCode,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getPremises]"+result.premises,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getSubAdminArea]"+result.subAdminArea,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getSubLocality]"+result.subLocality,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getSubThoroughfare]"+result.subThoroughfare,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getThoroughfare]"+result.thoroughfare,contentResolver)

                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getLocale]"+result.locale,contentResolver)
                    SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][getUrl]"+result.url,contentResolver)
                }
            }
        } catch (e: IOException) {
            // On a geocoder IOException only the raw coordinates stay in the gps views, and the
            // geocoded views keep their previous values.
            e.printStackTrace()
            SaveFileUtil.writeLogFile("[GoogleLocationActivity][GPS定位地址经纬度][經緯度解析失敗]",contentResolver)
        }
    }
}
