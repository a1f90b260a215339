/*
 * Singleton wrapper around the Firebase Realtime Database for the watch-face list under "faces"
 * and ad unit IDs under "adsIds". updateData reads the current list once, caches it in DataPrefs,
 * then writes it back with the new items appended. getAdsData reads the ad node once and copies
 * any IDs it finds into AdsConstant before signalling through its callback. Both use single-value
 * listeners, so their results arrive asynchronously and the calls return immediately.
 */
package com.dorderia.watchfaces.android.fb

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dorderia.watchfaces.android.constant.AdsConstant
import com.dorderia.watchfaces.android.domain.watch.WatchFace
import com.dorderia.watchfaces.android.local.DataPrefs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbHelper @Inject constructor(private val dataPrefs: DataPrefs) {

  /**
   * Default FirebaseDatabase instance, obtained when DbHelper is constructed, so Firebase must
   * already be initialised by then.
   */
  private val db = FirebaseDatabase.getInstance()

  companion object {
    private const val REF = "faces"
    private const val ADS_IDS = "adsIds"
    private const val INTERSTITIAL_ID = "interstitialAdId"
    private const val NATIVE_ID = "nativeAdId"
    private const val APP_OPEN_AD_ID = "appOpenAdId"
  }

  /**
   * When true, getAdsData skips the remote read and reports success with the current AdsConstant
   * values.
   */
  private var USE_TEST_IDS = false

  private val dbRef = db.getReference(REF)

  /**
   * Created on first use, which happens only when getAdsData performs a remote read.
   */
  private val adsRef by lazy {
    db.getReference(ADS_IDS)
  }

  fun getReference(): DatabaseReference {
    return dbRef
  }

  fun updateData(data: List<WatchFace>) {
    dbRef.addListenerForSingleValueEvent(
      object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
          val list: ArrayList<WatchFace> = arrayListOf()
          // Children that do not map to a WatchFace come back as null and are skipped.
          snapshot.children.forEach {
            val item = it.getValue(WatchFace::class.java)
            if (item != null) {
              list.add(item)
            }
          }
          // An empty remote list leaves the cached prefs untouched instead of overwriting them
          // with nothing.
          if (list.isNotEmpty()) {
            dataPrefs.saveData(list)
          }
          // New items go after the existing ones, so 3 remote faces plus 2 new ones give 5
          // entries; duplicates are not filtered out.
          list.addAll(data)
          // setValue replaces the whole node with the merged list, which Firebase stores as
          // children keyed by index.
          dbRef.setValue(list).addOnCompleteListener {
            print(it)
          }
        }

        override fun onCancelled(error: DatabaseError) {
          print(error)
        }
      })
  }

  fun getAdsData(
    onDone: (Boolean) -> Unit,
  ) {
    if (USE_TEST_IDS) {
      onDone(true)
    } else {
      adsRef.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
          // Each ID is replaced only when its child exists and reads as a String; a missing child
          // keeps the current AdsConstant value.
          dataSnapshot.child(INTERSTITIAL_ID).getValue(String::class.java)?.let {
            AdsConstant.ADS_INTERSTITIAL_ID = it
          }
          dataSnapshot.child(NATIVE_ID).getValue(String::class.java)?.let {
            AdsConstant.ADS_NATIVE = it
          }
          dataSnapshot.child(APP_OPEN_AD_ID).getValue(String::class.java)?.let {
            AdsConstant.APP_OPEN_AD = it
          }

          // Reports true even when none of the three IDs was present.
          onDone(true)
        }

        // On cancellation, such as a permission denial, the callback gets false and every
        // AdsConstant ID keeps its prior value.
        override fun onCancelled(databaseError: DatabaseError) {
          onDone(false)
          print("error")
        }
      }
      )
    }
  }
}
