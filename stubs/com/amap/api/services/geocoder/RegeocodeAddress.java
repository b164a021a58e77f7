/* Stand-in for the AMap search SDK (com.amap.api.services), a geo service that is not rebuilt here: searches answer with no results. Called members only. */
package com.amap.api.services.geocoder;

/** The address found for a point; the callers only keep a field of this type. */
public class RegeocodeAddress {
}
