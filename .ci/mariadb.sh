#!/usr/bin/env bash
# Starts a private MariaDB for the report server's repository and sign-in database, unless one
# already answers on the port, then creates database iie with user iie/iie and loads the schema
# and the sample data (src/main/resources/sql). Safe to run again: it reuses the running
# server, and the schema script drops and recreates its tables.
#   IIE_DB_DIR   data folder (default /tmp/iie-mariadb; socket, log and pid file go there too)
#   IIE_DB_PORT  TCP port on 127.0.0.1 (default 3306)
# The programs connect with jdbc:mariadb://127.0.0.1:3306/iie, user iie, password iie.
set -euo pipefail
cd "$(dirname "$0")/.."

DIR=${IIE_DB_DIR:-/tmp/iie-mariadb}
PORT=${IIE_DB_PORT:-3306}
SOCK=$DIR/mysqld.sock
SQL=src/main/resources/sql
export PATH=$PATH:/usr/sbin

if ! command -v mariadbd >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

admin() { mariadb --no-defaults --socket="$SOCK" -uroot "$@"; }

if admin -e 'SELECT 1' >/dev/null 2>&1; then
    echo "mariadb.sh: private server already running ($DIR)"
elif mariadb-admin --no-defaults --protocol=tcp -h127.0.0.1 -P"$PORT" --connect-timeout=2 ping >/dev/null 2>&1; then
    # Another server answers on the port: set up the database through its own root account
    # if that works; otherwise the iie account must exist already.
    echo "mariadb.sh: a server already answers on 127.0.0.1:$PORT, using it"
    admin() { mariadb -uroot "$@" || echo "mariadb.sh: no root access, loading as iie"; }
else
    mkdir -p "$DIR"
    if [ ! -d "$DIR/mysql" ]; then
        mariadb-install-db --no-defaults --datadir="$DIR" --user="$(id -un)" \
            --lower-case-table-names=1 --auth-root-authentication-method=normal \
            --skip-test-db >"$DIR/install.log" 2>&1
    fi
    mariadbd --no-defaults --datadir="$DIR" --user="$(id -un)" \
        --bind-address=127.0.0.1 --port="$PORT" --socket="$SOCK" \
        --pid-file="$DIR/mariadbd.pid" --log-error="$DIR/mariadbd.err" \
        --lower-case-table-names=1 --character-set-server=utf8mb4 \
        --collation-server=utf8mb4_general_ci </dev/null >/dev/null 2>&1 &
    pid=$!
    for _ in $(seq 60); do
        admin -e 'SELECT 1' >/dev/null 2>&1 && break
        if ! kill -0 "$pid" 2>/dev/null; then
            tail -20 "$DIR/mariadbd.err" >&2
            exit 1
        fi
        sleep 1
    done
    admin -e 'SELECT 1' >/dev/null
    echo "mariadb.sh: started mariadbd (pid $pid) on 127.0.0.1:$PORT, data in $DIR"
fi

admin <<'SQL'
CREATE DATABASE IF NOT EXISTS iie CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'iie'@'localhost' IDENTIFIED BY 'iie';
CREATE USER IF NOT EXISTS 'iie'@'127.0.0.1' IDENTIFIED BY 'iie';
GRANT ALL PRIVILEGES ON iie.* TO 'iie'@'localhost';
GRANT ALL PRIVILEGES ON iie.* TO 'iie'@'127.0.0.1';
SQL

cat "$SQL/repository-schema.sql" "$SQL/repository-seed.sql" \
    | mariadb --no-defaults --protocol=tcp -h127.0.0.1 -P"$PORT" -uiie -piie iie
echo "mariadb.sh: database iie loaded (schema and sample data)"
