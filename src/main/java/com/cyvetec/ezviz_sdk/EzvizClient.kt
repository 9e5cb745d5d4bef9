/*
 * Declares a class whose private constructor stops code outside it from creating instances.
 */
package com.cyvetec.ezviz_sdk

class EzvizClient private constructor() {
}
