/*
 * Marks classes only, and is kept at runtime so it can be read by reflection.
 */
package com.elroro.coreutils

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenForTests
