/*
 * Keeps a single lazily built "event-db" database; setContext must run before instance is first
 * read.
 */
package org.matomo.sdk.dispatcher

import android.content.Context
import h5.m1_2
import h5.p1_2
import tp.l_2

abstract class EventDatabase : p1_2() {
    abstract fun eventDao(): l_2

    companion object {
        private var context: Context? = null
        /**
         * The first read calls buildDatabase once, and without an earlier setContext, context!!
         * throws there.
         */
        val instance: EventDatabase by lazy { buildDatabase() }

        fun buildDatabase(): EventDatabase {
            return m1_2.databaseBuilder(context!!, EventDatabase::class.java, "event-db")
                .build()
        }

        fun setContext(context: Context) {
            this.context = context
        }
    }
}
