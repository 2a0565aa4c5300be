package app.rpg.data

interface ErrorEmitterMarker {
}
