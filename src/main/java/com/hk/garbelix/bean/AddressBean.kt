/*
 * Models a nested JSON tree as Kotlin classes: location holds the countries, each country a state
 * with cities, and each city its areas. Country, city and area extend BaseChoiceEntity.
 */
package com.hk.garbelix.bean

import com.elranor.base.view.adapter.BaseChoiceEntity

/**
 * The country / province / city tree of the bundled country_{zh,en}.json.
 */
class AddressBean(var location: LocationBean?) {

    class LocationBean(var countryRegion: MutableList<CountryRegionBean>) {

        class CountryRegionBean(var name: String?, var state: StateBean?) : BaseChoiceEntity() {

            class StateBean(var city: MutableList<CityBean>?) {

                /**
                 * Here city holds the areas, while in StateBean the same name holds the cities, so
                 * one key stands for two levels.
                 */
                class CityBean(var name: String?, var city: MutableList<AreaBean>?) : BaseChoiceEntity() {

                    class AreaBean(var name: String?) : BaseChoiceEntity()
                }
            }
        }
    }
}
