/*
 * Base player that adds a createPlayer hook on top of the IPlayer contract for subclasses.
 */
package com.cyvetec.ezviz_sdk

abstract class AbstractPlayer: IPlayer {
    abstract fun  createPlayer()
}
